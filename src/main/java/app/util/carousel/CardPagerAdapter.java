/*
 * Backs a pager of story cards and hands them to the scroll animator through CardSource. The
 * constructor fills the list with count placeholder fragments, which sets getCount. As the pager
 * creates each page, getItem builds a fragment carrying its position, and instantiateItem swaps it
 * into the list at that index. getCardView therefore returns the live card, or null while a page's
 * view is not built.
 */
package app.util.carousel;

import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CardPagerAdapter extends FragmentStatePagerAdapter implements CardSource {
    public List<CardFragment> cardFragments;
    public float elevation;

    public CardPagerAdapter(FragmentManager fm, float elevation, int count) {
        super(fm);
        cardFragments = new ArrayList<>();
        this.elevation = elevation;
        for (int i = 0; i < count; i++) {
            addFragment(new CardFragment());
        }
    }

    @Override
    public float getBaseElevation() {
        return elevation;
    }

    @Override
    public CardView getCardView(int position) {
        return cardFragments.get(position).getCardView();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object fragment = super.instantiateItem(container, position);
        // Replaces the placeholder so the animator reaches the fragment that the pager shows.
        cardFragments.set(position, (CardFragment) fragment);
        return fragment;
    }

    public void addFragment(CardFragment fragment) {
        cardFragments.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        return CardFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return cardFragments.size();
    }
}
