/*
 * Renders one carousel card whose title comes from a story list read from story.json through the
 * host activity, which must be a ClickActivity. newInstance puts the page position in the
 * arguments. onCreateView shuffles the stories before picking that index, so the title can differ
 * each time the view is created, and the position must be below the story count.
 */
package app.util.carousel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import app.model.StoryFile;

import com.evravio.sackar.R;
import com.evravio.sackar.activities.ClickActivity;
import com.google.gson.Gson;

import java.util.Collections;

public class CardFragment extends Fragment {
    public CardView cardView;
    public AppCompatTextView titleView;

    public static Fragment newInstance(int position) {
        Fragment fragment = new CardFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @SuppressLint("DefaultLocale")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.item_viewpager, container, false);
        cardView = v.findViewById(R.id.cardView);
        titleView = v.findViewById(R.id.tvViewPager);
        // Sets the maximum elevation to eight times the starting elevation, which matches the
        // eight-times-base peak that the page-scroll animator assigns.
        cardView.setMaxCardElevation(cardView.getCardElevation() * 8.0F);
        StoryFile storyFile = new Gson().fromJson(((ClickActivity) getActivity()).readJson("story.json"),
                StoryFile.class);
        Collections.shuffle(storyFile.stories);
        titleView.setText(storyFile.stories.get(getArguments().getInt("position")).title);
        return v;
    }

    public CardView getCardView() {
        return cardView;
    }
}
