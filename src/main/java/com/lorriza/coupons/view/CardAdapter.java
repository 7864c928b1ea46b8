package com.lorriza.coupons.view;

import androidx.cardview.widget.CardView;

/**
 * A pager adapter whose pages are CardViews.
 */
public interface CardAdapter {

    float getBaseElevation();

    CardView getCardViewAt(int position);
}
