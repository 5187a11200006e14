/*
 * Drives an expandable ticket picker. Each parent row is a ticket type, and its children are the
 * tickets of that type. BaseRecyclerViewAdapter calls the create and bind overrides here, which
 * cast to TicketTypeHolder and the entity types. The plus and minus buttons on a child row change
 * that bean's buy count in place and report each unit to the ticket listener. They then rebind
 * every row so the parent totals follow, and push a new money total to the money listener. All
 * three listeners are optional and are skipped when null.
 */
package com.jaltevex.mengyy.view.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaltevex.mengyy.ApiConfig;
import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.module.bean.TicketTypeEntity;
import com.jaltevex.mengyy.widget.expandablerecyclerview.model.ExpandableParent;
import com.jaltevex.mengyy.widget.expandablerecyclerview.adapter.BaseRecyclerViewAdapter;
import com.jaltevex.mengyy.widget.expandablerecyclerview.listener.ExpandableCallbacks;
import com.jaltevex.mengyy.widget.expandablerecyclerview.holder.BaseViewHolder;

import java.util.List;

public class TicketTypeAdapter extends BaseRecyclerViewAdapter {

  private LayoutInflater inflater;
  private Context context;
  private ExpandableCallbacks.MoneyChangeListener moneyChangeListener;
  private ExpandableCallbacks.OpenNoticesClickedListener openNoticesClickedListener;
  private ExpandableCallbacks.TicketChangeListener ticketChangedListener;

  @Override
  public void bindChildHolder(BaseViewHolder viewHolder, int parentPos, int childPos, int position,
      Object childEntity) {
    // Both casts rely on the parent list holding TicketTypeEntity groups whose children are
    // TicketBean objects.
    bindChildView((TicketTypeHolder) viewHolder, parentPos, childPos, position,
        (TicketTypeEntity.TicketBean) childEntity);
  }

  @Override
  public void bindParentHolder(BaseViewHolder viewHolder, int parentPos, int position,
      Object parentEntity) {
    bindParentView((TicketTypeHolder) viewHolder, parentPos, position,
        (TicketTypeEntity) parentEntity);
  }

  @Override
  public BaseViewHolder createViewHolder(Context context, View itemView, int viewType) {
    return createTicketTypeHolder(context, itemView, viewType);
  }

  public void setOnMoneyChangeListener(ExpandableCallbacks.MoneyChangeListener moneyChangeListener) {
    this.moneyChangeListener = moneyChangeListener;
  }

  /**
   * The notices listener is checked when a row is bound, not when it is clicked, so setting it
   * later only affects rows bound after that.
   */
  public void setOpenNoticesClickedListener(
      ExpandableCallbacks.OpenNoticesClickedListener openNoticesClickedListener) {
    this.openNoticesClickedListener = openNoticesClickedListener;
  }

  public void setOnTicketChangedListener(
      ExpandableCallbacks.TicketChangeListener ticketChangedListener) {
    this.ticketChangedListener = ticketChangedListener;
  }

  public TicketTypeAdapter(Context context, List parentList) {
    super(context, parentList);
    inflater = LayoutInflater.from(context);
    this.context = context;
  }

  @Override public View createParentView(ViewGroup parent) {
    return inflater.inflate(R.layout.myy_item_ticket_title, parent, false);
  }

  @Override public View createChildView(ViewGroup parent) {
    return inflater.inflate(R.layout.myy_item_ticket_content, parent, false);
  }

  public TicketTypeHolder createTicketTypeHolder(Context context, View itemView, int type) {
    return new TicketTypeHolder(context, itemView, type);
  }

  public void bindParentView(final TicketTypeHolder holder, int parentPos, int position,
      TicketTypeEntity parent) {

    // The icon comes from ApiConfig by type id.
    holder.typeIcon.setImageResource(ApiConfig.getTicketIcon(parent.getTypeId()));
    holder.parentTitle.setText(parent.getTypeName());
    List<TicketTypeEntity.TicketBean> list = parent.getItems();

    // Sums the buy counts of every child; children at 2 and 3 show "x5". A total of zero hides the
    // text with INVISIBLE, which keeps its space in the layout.
    int totalNum = 0;
    for (int i = 0; i < list.size(); i++) {
      totalNum = totalNum + list.get(i).getBuyNum();
    }
    holder.parentNumber.setText("x" + (totalNum));
    if (totalNum == 0) {
      holder.parentNumber.setVisibility(View.INVISIBLE);
    } else {
      holder.parentNumber.setVisibility(View.VISIBLE);
    }

    // A selected group turns the state arrow by 180 degrees; otherwise it is reset to 0, which
    // recycled holders need.
    if (parent.isHasSelect()) {
      holder.stateIcon.setRotation(180);
    } else {
      holder.stateIcon.setRotation(0);
    }
  }

  public void bindChildView(final TicketTypeHolder holder, int parentPos, int childPos,
      int position, final TicketTypeEntity.TicketBean child) {

    holder.childNumber.setText(child.getBuyNum() + "");
    // Minus is enabled only when something is bought.
    if (child.getBuyNum() > 0) {
      holder.numberDel.setImageResource(R.mipmap.myy_number_yellow_reduce);
      holder.numberDel.setEnabled(true);
    } else {
      holder.numberDel.setImageResource(R.mipmap.myy_number_gray_reduce);
      holder.numberDel.setEnabled(false);
    }
    // Plus stays enabled while the count is below the maximum; with max 4 and count 4 it turns
    // gray and is disabled.
    if (child.getMaxSaleNum() > child.getBuyNum()) {
      holder.numberAdd.setImageResource(R.mipmap.myy_number_yellow_plus);
      holder.numberAdd.setEnabled(true);
    } else {
      holder.numberAdd.setImageResource(R.mipmap.myy_number_gray_plus);
      holder.numberAdd.setEnabled(false);
    }
    // The listeners are set again on every bind, so a recycled holder always acts on the bean it
    // currently shows.
    holder.numberAdd.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (child.getBuyNum() <= 0) {
          holder.numberDel.setImageResource(R.mipmap.myy_number_gray_reduce);
          holder.numberDel.setEnabled(false);
        } else {
          holder.numberDel.setImageResource(R.mipmap.myy_number_yellow_reduce);
          holder.numberDel.setEnabled(true);
        }
        // the first purchase jumps straight to the minimum sale quantity
        if (child.getBuyNum() == 0 && child.getMinSaleNum() > 1) {
          // With min 3 and count 0, the count jumps to 3 and onTicketAdd fires three times, once
          // per unit; any other add raises the count by 1 and fires once.
          child.setBuyNum(child.getMinSaleNum());
          if (ticketChangedListener != null) {
            for (int i = 0; i < child.getMinSaleNum(); i++) {
              ticketChangedListener.onTicketAdd(child);
            }
          }
        } else {
          child.setBuyNum(child.getBuyNum() + 1);
          if (ticketChangedListener != null) {
            ticketChangedListener.onTicketAdd(child);
          }
        }
        // Once the count reaches the maximum, plus is disabled; for example at count 5 with max 5.
        if (child.getBuyNum() >= child.getMaxSaleNum()) {
          holder.numberAdd.setImageResource(R.mipmap.myy_number_gray_plus);
          holder.numberAdd.setEnabled(false);
        } else {
          holder.numberAdd.setImageResource(R.mipmap.myy_number_yellow_plus);
          holder.numberAdd.setEnabled(true);
        }
        holder.childNumber.setText(child.getBuyNum() + "");

        // Every row is rebound, not just this one, so the parent row's "xN" total and the enable
        // states pick up the new count.
        notifyItemRangeChanged(0, getItemCount());
        notifyTotalMoney(getParentList());
      }
    });
    holder.numberDel.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // A count of zero is left unchanged and nothing is reported or recalculated.
        if (child.getBuyNum() <= 0) {
          holder.numberDel.setImageResource(R.mipmap.myy_number_gray_reduce);
          holder.numberDel.setEnabled(false);
          return;
        } else {
          holder.numberDel.setImageResource(R.mipmap.myy_number_yellow_reduce);
          holder.numberDel.setEnabled(true);
        }
        // dropping below the minimum sale quantity clears the whole selection
        if (child.getBuyNum() == child.getMinSaleNum() && child.getMinSaleNum() > 1) {
          // With min 3 and count 3, the count drops to 0 and onTicketReduce fires three times. A
          // count above the minimum, such as 4, drops by 1 to 3 and fires once.
          child.setBuyNum(0);
          if (ticketChangedListener != null) {
            for (int i = 0; i < child.getMinSaleNum(); i++) {
              ticketChangedListener.onTicketReduce(child);
            }
          }
        } else {
          child.setBuyNum(child.getBuyNum() - 1);
          if (ticketChangedListener != null) {
            ticketChangedListener.onTicketReduce(child);
          }
        }
        if (child.getBuyNum() >= child.getMaxSaleNum()) {
          holder.numberAdd.setImageResource(R.mipmap.myy_number_gray_plus);
          holder.numberAdd.setEnabled(false);
        } else {
          holder.numberAdd.setImageResource(R.mipmap.myy_number_yellow_plus);
          holder.numberAdd.setEnabled(true);
        }
        holder.childNumber.setText(child.getBuyNum() + "");

        notifyItemRangeChanged(0, getItemCount());
        notifyTotalMoney(getParentList());
      }
    });
    holder.childNotice.setText(child.getUserNodes());
    // Without a listener at bind time the notice text gets no click handler at all.
    if (null != openNoticesClickedListener) {
      holder.childNotice.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          openNoticesClickedListener.onOpenNoticesClicked(child.getTicketId());
        }
      });
    }
    holder.childTime.setText(child.getTimeDesc());
    // The buy price is shown bare, while the market price gets a yen sign and is struck through by
    // the holder.
    holder.buyMoney.setText(child.getActivityPrice() + "");
    holder.showMoney.setText("\u00A5" + child.getMarketPrice());
    holder.childTitle.setText(child.getTicketName());
  }

  /**
   * Sums buy count times activity price over every child of every parent. For example, 2 at 15.5
   * plus 1 at 30 gives 61.0. The sum runs even with no money listener, and the result is only
   * delivered when one is set.
   */
  private void notifyTotalMoney(List<ExpandableParent> parentList) {
    float totalMoney = 0;
    for (int i = 0; i < parentList.size(); i++) {
      List ticketList = parentList.get(i).getGroup().getChildList();
      for (int j = 0; j < ticketList.size(); j++) {
        totalMoney += ((TicketTypeEntity.TicketBean) ticketList.get(j)).getBuyNum()
            * ((TicketTypeEntity.TicketBean) ticketList.get(j)).getActivityPrice();
      }
    }
    if (moneyChangeListener != null) {
      moneyChangeListener.onMoneyChanged(totalMoney);
    }
  }
}
