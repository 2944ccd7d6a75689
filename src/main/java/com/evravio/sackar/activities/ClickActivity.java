/*
 * Runs one card-pager task in which reaching the last card either reveals a reward panel or shows
 * an ad, and marks a reward as pending in AppFlags. The task's name, list position, page limit and
 * flags come from the starting Intent. earnPoints posts the claim through ArrowPay's shared
 * Retrofit client. On an ok reply it stores the new point total, clears the pending flag and
 * finishes with the position as result. onRetry and onRefresh both start that same claim.
 */
package com.evravio.sackar.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import network.api.ApiService;
import app.base.BaseActivity;
import app.binding.TaskPagerBaseBinding;
import app.listeners.ClickListener;
import app.model.GenericResponse;
import app.util.AppFlags;
import app.util.PrefsHelper;
import app.util.ToastMessage;
import app.util.carousel.CardPageTransformer;
import app.util.carousel.CardPagerAdapter;

import com.evravio.sackar.ArrowPay;
import com.evravio.sackar.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClickActivity extends BaseActivity implements ClickListener {

    /**
     * From the NAME extra; shown as the title and sent to the server as earn_type.
     */
    public String name = "";
    /**
     * Handed back under POSITION in the result Intent after a successful claim.
     */
    public int position;
    /**
     * 1 means the task is already done: the pager is hidden and the completed text is shown.
     */
    public int taskComplete;
    public int limit;
    /**
     * 0 reveals the reward panel on the last page; any other value, including the default 1, shows
     * an ad.
     */
    public int impression;

    public TaskPagerBaseBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_click);
        Intent intent = getIntent();
        name = intent.getStringExtra("NAME");
        position = intent.getIntExtra("POSITION", 0);
        limit = intent.getIntExtra("LIMIT", 1);
        taskComplete = intent.getIntExtra("IS_TASK_COMPLETE", 0);
        impression = intent.getIntExtra("IS_IMPRESSION", 1);

        if (TextUtils.isEmpty(name)) {
            binding.titleText.setText(getString(R.string.app_name));
        } else {
            binding.titleText.setText(name);
        }

        setupContainer(binding.containerLayout);
        setupSecondaryContainer(binding.secondaryContainer);

        if (taskComplete == 1) {
            binding.pager.setVisibility(View.GONE);
            binding.completedText.setVisibility(View.VISIBLE);
        } else {
            binding.pager.setVisibility(View.VISIBLE);
            binding.completedText.setVisibility(View.GONE);
        }

        // fall back to ten pages when no usable limit was passed
        if (limit <= 1) {
            // Example: without a LIMIT extra the default 1 becomes 10, so the reward step runs
            // when page index 9 is selected; LIMIT 5 stays 5 and runs at index 4.
            limit = 10;
        }

        CardPagerAdapter cardAdapter = new CardPagerAdapter(getSupportFragmentManager(), dpToPixels(2, this), limit);
        CardPageTransformer cardFragmentPagerTransformer = new CardPageTransformer(binding.pager, cardAdapter);
        cardFragmentPagerTransformer.setScaled(true);

        binding.pager.setAdapter(cardAdapter);
        binding.pager.setPageTransformer(false, cardFragmentPagerTransformer);
        // Keeps up to three pages on each side of the current one alive.
        binding.pager.setOffscreenPageLimit(3);
        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This position parameter shadows the field, so it is the page index; only the
                // last index, limit - 1, reacts.
                if (position == limit - 1) {
                    binding.pager.setVisibility(View.GONE);

                    if (impression == 0) {
                        binding.rewardLayout.setVisibility(View.VISIBLE);
                    } else {
                        showAd(ClickActivity.this);
                    }

                    // In this class it is cleared only in onCreate and by a successful earnPoints
                    // reply.
                    AppFlags.isTaskRewardPending = true;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Runs before any page can be selected, so each new screen starts with no reward pending;
        // the listener above sets it later.
        AppFlags.isTaskRewardPending = false;
    }

    public final void earnPoints() {
        if (ArrowPay.isNetworkConnected()) {

            showLoading();
            ArrowPay.buildRetrofit()
                    .create(ApiService.class)
                    .earnPoints(
                            PrefsHelper.getStringPref("authKey"),
                            name,
                            PrefsHelper.getStringPref("user_id"),
                            PrefsHelper.getStringPref("user_device_id"),
                            PrefsHelper.getStringPref("user_imei_number")
                    ).enqueue(new Callback<GenericResponse>() {
                @Override
                public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
                    hideLoading();

                    GenericResponse result = response.body();
                    // body() is null for non-2xx replies, and those drop into the else branch.
                    if (result != null && result.status.equalsIgnoreCase("ok")) {

                        // points must be a decimal integer string, or parseInt throws here.
                        PrefsHelper.setTotalPoints(Integer.parseInt(result.points));
                        AppFlags.isTaskRewardPending = false;

                        Intent intent = new Intent();
                        intent.putExtra("POSITION", position);
                        setResult(RESULT_OK, intent);
                        finish();

                    } else {
                        // message() is the HTTP reason phrase, which can be empty, for example
                        // over HTTP/2.
                        if (TextUtils.isEmpty(response.message())) {
                            new ToastMessage(getString(R.string.label_please_try_again_later));
                        } else {
                            new ToastMessage(response.message());
                        }
                    }
                }

                @Override
                public void onFailure(Call<GenericResponse> call, Throwable t) {
                    hideLoading();
                    // Reached on network errors and when the reply cannot be converted.
                    new ToastMessage(getString(R.string.label_please_try_again_later));
                }
            });
        } else {
            new ToastMessage(getString(R.string.label_check_internet));
        }
    }

    @Override
    public void onRetry() {
        // Each call sends a fresh claim; nothing is kept from earlier attempts.
        earnPoints();
    }

    @Override
    public void onRefresh() {
        earnPoints();
    }
}
