/*
 * Gives the page-scroll animator each card by position, the card count and the base elevation.
 */
package app.util.carousel;

import androidx.cardview.widget.CardView;

public interface CardSource {
    float getBaseElevation();

    CardView getCardView(int position);

    int getCount();
}
