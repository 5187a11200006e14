package com.jaltevex.mengyy.widget.expandablerecyclerview.listener;

/**
 * Callbacks of the ticket lists built on the expandable adapter.
 */
public class ExpandableCallbacks {

    /** The total price of the chosen tickets changed. */
    public interface MoneyChangeListener {
        void onMoneyChanged(float money);
    }

    /** The purchase notes of a ticket were tapped. */
    public interface OpenNoticesClickedListener {
        void onOpenNoticesClicked(long noticeId);
    }

    /**
     * One ticket was added to or removed from the order. Adapters report under either pair of
     * names (onTicketAdd/onTicketReduce, onTicketAdded/onTicketReduced); both reach
     * onTicketAdded / onTicketRemoved.
     */
    public interface TicketChangeListener {
        void onTicketAdded(Object ticket);

        void onTicketRemoved(Object ticket);

        default void onTicketAdd(Object ticket) {
            onTicketAdded(ticket);
        }

        default void onTicketReduce(Object ticket) {
            onTicketRemoved(ticket);
        }

        default void onTicketReduced(Object ticket) {
            onTicketRemoved(ticket);
        }
    }
}
