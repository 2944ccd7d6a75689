/*
 * Animates carousel cards while the pager scrolls, raising the card that moves into focus and
 * lowering the one that leaves. It registers itself as the pager's page-change listener when
 * constructed and reads cards from the CardSource. previousOffset carries the scroll direction
 * from one step to the next, and scaled adds size changes to the elevation changes.
 */
package app.util.carousel;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

public class CardPageTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    public ViewPager viewPager;
    public float previousOffset;
    public boolean scaled;
    public CardSource cardSource;

    public CardPageTransformer(ViewPager viewPager, CardSource cardSource) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this);
        this.cardSource = cardSource;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        //Not implemented
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        float realCurrentPosition;
        float nextPosition;
        float baseElevation = cardSource.getBaseElevation();
        // An offset smaller than last time means scrolling back. The card to the right of position
        // is leaving, position itself is entering, and progress is 1 - offset.
        if (previousOffset > positionOffset) { // Scrolling back
            realCurrentPosition = position + 1;
            nextPosition = 1 - positionOffset;
        } else { // Scrolling forward
            realCurrentPosition = position;
            nextPosition = positionOffset;
            position = position + 1;
        }
        // Skips the step if either index is past the last card, which keeps getCardView in range.
        if (position > cardSource.getCount() - 1 || realCurrentPosition > cardSource.getCount() - 1) {
            return;
        }
        CardView currentCard = cardSource.getCardView((int) realCurrentPosition);
        if (currentCard != null) {
            if (scaled) {
                float currentScaleX = (float) (1.0f + 0.1 * (1 - nextPosition));
                currentCard.setScaleX(currentScaleX);
                currentCard.setScaleY(currentScaleX);
            }
            // Elevation runs from base at progress 1 to eight times base at progress 0. Scrolling
            // forward from page 2 at offset 0.25 with scaling on gives card 2 scale 1.075 and 6.25
            // times base, and card 3 scale 1.025 and 2.75 times base.
            currentCard.setCardElevation((baseElevation + baseElevation * 7.0F * (1 - nextPosition)));
        }
        CardView nextCard = cardSource.getCardView(position);
        if (nextCard != null) {
            if (scaled) {
                float nextScaleX = (float) (1.0f + 0.1 * nextPosition);
                nextCard.setScaleX(nextScaleX);
                nextCard.setScaleY(nextScaleX);
            }
            nextCard.setCardElevation((baseElevation + baseElevation * 7.0F * (nextPosition)));
        }
        previousOffset = positionOffset;
    }

    public void setScaled(boolean scaled) {
        CardView currentCard;
        // Only a change of value animates the current card: to 1.0 when scaling turns off and to
        // 1.1 when it turns on. Setting the same value again only stores it.
        if (this.scaled && !scaled) { // true -> false
            currentCard = cardSource.getCardView(viewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1);
                currentCard.animate().scaleX(1);
            }
        } else if (!this.scaled && scaled) { // false -> true
            currentCard = cardSource.getCardView(viewPager.getCurrentItem());
            if (currentCard != null) {
                currentCard.animate().scaleY(1.1f);
                currentCard.animate().scaleX(1.1f);
            }
        }
        this.scaled = scaled;
    }

    @Override
    public void onPageSelected(int position) {
        //Not implemented
    }

    @Override
    public void transformPage(View page, float position) {
        //Not implemented
    }
}
