/*
 * Backs a RecyclerView that edits a list of baby entries, with one footer entity always kept as
 * the last item. Each entity's message and code are "content" for a baby row or "footer" for the
 * footer, and getItemViewType turns that tag into the holder type built in createItemHolder. A tap
 * on the footer calls addBaby, which checks the existing entries and then inserts a new one just
 * before the footer. Callers find an entry with indexOfBaby and change it by index through
 * setBabyName, setBabySchool or clearBabySchool, and each of these redraws only that row.
 */
package com.jaltevex.mengyy.view.circle_info.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.jaltevex.mengyy.R;
import com.jaltevex.mengyy.base.BaseItemHolder;
import com.jaltevex.mengyy.util.ToastUtil;
import com.jaltevex.mengyy.module.bean.BabyInfoEntity;
import com.jaltevex.mengyy.module.bean.SchoolInfoEntity;

import java.util.ArrayList;

/**
 * 新增宝贝
 */

public class AddBabyAdapter extends RecyclerView.Adapter {

    private Context context;

    /**
     * Baby entries come first in the order they were added, and the footer entity is last;
     * getItemCount counts the footer too.
     */
    private ArrayList<BabyInfoEntity> babies;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemHolder builds only BaseItemHolder subclasses.
        bindItemHolder((BaseItemHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public AddBabyAdapter(Context context) {
        this.context = context;
        babies = new ArrayList<>();
        // The footer is seeded here, so the list starts with one item, and addBaby depends on the
        // footer staying at the end.
        BabyInfoEntity footer = new BabyInfoEntity();
        footer.setMessage("footer");
        footer.setCode("footer");
        babies.add(footer);
    }

    // view type 1: baby item, 2: footer
    @NonNull
    public BaseItemHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        BaseItemHolder holder = null;
        if (viewType == 1) {
            holder = new AddBabyHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_add_baby, parent, false), this);
        } else if (viewType == 2) {
            holder = new AddBabyFooterHolder(LayoutInflater.from(context).inflate(R.layout.myy_item_add_baby_footer, parent, false), this);
        }
        return holder;
    }

    public void bindItemHolder(@NonNull BaseItemHolder holder, int position) {
        holder.bindData(babies.get(position));
    }


    @Override
    public int getItemCount() {
        return babies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null message counts as a baby row; it is checked first so the equals calls below never
        // run on null.
        if (babies.get(position).getMessage() == null) return 1;
        if (babies.get(position).getMessage().equals("footer")) {
            return 2;
        } else if (babies.get(position).getMessage().equals("content")) {
            return 1;
        }
        return super.getItemViewType(position);
    }

    public void addBaby() {
        // the footer is always the last item, so four items means three babies
        if (babies.size() == 4) {
            ToastUtil.showShortToast("最多添加三个宝贝信息");
            return;
        }
        // Validation runs before the insert, so no new blank row is added while an earlier entry
        // still lacks a name or a required school.
        if (!validateBabies()) return;
        BabyInfoEntity baby = new BabyInfoEntity();
        baby.setMessage("content");
        baby.setCode("content");
        // State "1" means a school is required, which validateBabies enforces; clearBabySchool
        // later changes the state to "2".
        baby.setState("1");
        // Inserting at size - 1 keeps the footer last. For example, with one baby and the footer
        // (size 2), the new baby goes to index 1, the footer moves to 2, and size - 2 = 1 is the
        // index reported as inserted.
        babies.add(babies.size() - 1, baby);
        notifyItemInserted(babies.size() - 2);
    }

    private boolean validateBabies() {
        // A size of 1 means only the footer is present, so there is nothing to check.
        if (babies.size() == 1) return true;
        for (int i = 0; i < babies.size(); i++) {
            BabyInfoEntity baby = babies.get(i);
            // Only "content" entries are checked. The name is checked before the school, so the
            // first incomplete entry in list order shows one toast and stops the check.
            if (baby.getCode().equals("content")) {
                if (TextUtils.isEmpty(baby.getName())) {
                    ToastUtil.showLongToast("当前宝贝的姓名未填写");
                    return false;
                } else if (baby.getSchool() == null && "1".equals(baby.getState())) {
                    ToastUtil.showLongToast("当前宝贝的学校未填写");
                    return false;
                }
            }
        }

        return true;
    }


    public void setBabyName(int index, String content) {
        // indexOfBaby returns -1 for an entity that is not in the list, so such calls are ignored.
        if (index < 0) return;
        babies.get(index).setName(content);
        notifyItemChanged(index);
    }

    public int indexOfBaby(BabyInfoEntity baby) {
        // List.indexOf matches by equals and gives the entry's current position, which includes
        // the offset of any earlier rows.
        return babies.indexOf(baby);
    }


    public void setBabySchool(int index, SchoolInfoEntity school) {
        if (index < 0) return;
        // Passing a null school is the same as calling clearBabySchool for that index.
        if (school == null) {
            clearBabySchool(index);
            return;
        }
        BabyInfoEntity baby = babies.get(index);
        // The school's code becomes the class name, its message becomes the grade name, and its
        // timestamp is cast to int plus one for the grade id; for example, a timestamp of 2 gives
        // grade id 3.
        baby.setClassName(school.getCode());
        baby.setGradeName(school.getMessage());
        baby.setGradeId((int) school.getTimestamp() + 1);
        baby.setSchool(school);
        baby.setState("1");
        notifyItemChanged(index);
    }

    public ArrayList<BabyInfoEntity> getBabies() {
        // Returns the live list, not a copy, and it still holds the trailing footer entity.
        return babies;
    }

    public void clearBabySchool(int i) {
        if (i < 0) return;
        // State "2" with no school makes AddBabyHolder show its not-enrolled text instead of a
        // blank class field.
        babies.get(i).setState("2");
        babies.get(i).setSchool(null);
        babies.get(i).setGradeId(0);
        babies.get(i).setGradeName(null);
        babies.get(i).setClassName(null);
        babies.get(i).setClassId(0);
        notifyItemChanged(i);
    }
}
