/*
 * Shows a home screen with one wrong/right example pair read from the database table of the
 * current topic, six topic tiles and a refresh image. Tapping a tile opens ExplainationActivity
 * with the matching table name under the extra "TABLE". Tapping the image runs LoadRandomTask,
 * which fetches another example in the background and then advances topicIndex, wrapping back to
 * the first topic after the last. An interstitial ad is requested when the view is created, and
 * its callback stores the loaded ad in interstitialAd. onClick and the refresh task both read that
 * field and show the ad only when it is non-null.
 */
package com.wellatix.common.english.mistakes.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.wellatix.common.english.mistakes.AdBannerHelper;
import com.wellatix.common.english.mistakes.ExplainationActivity;
import com.wellatix.common.english.mistakes.R;
import com.wellatix.common.english.mistakes.database.EnglishDatabase;
import com.wellatix.common.english.mistakes.model.Example;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private TextView wrongText;
    private TextView rightText;
    private ImageView randomImage;
    private LinearLayout generalLayout, meetingLayout, interviewLayout, articleLayout, vowelLayout, writingLayout;
    private InterstitialAd interstitialAd;
    /**
     * Order matters: the entries match the TABLE values sent by onClick and are queried in this
     * sequence by refresh, so index 0 is articles and 5 is writing.
     */
    String[] topics = new String[]{"articles", "general", "interview", "meetings", "vowels", "writing"};
    /**
     * Shared between the first load in onCreateView and LoadRandomTask; onPostExecute wraps it, so
     * it stays within 0 to 5.
     */
    private int topicIndex = 0;

    public HomeFragment() {
        super();
    }

    public HomeFragment(Context context) {
        super();
    }

    @Override
    @SuppressLint("CutPasteId")
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The ad is requested before the layout is inflated, so the request runs while the view is
        // built. Its result arrives later through the callback, so interstitialAd can still be
        // null during the first clicks.
        loadInterstitialAd();
        View inflate = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);

        //-------------------------------------------------------------------------------
        // Banner Ad
        //-------------------------------------------------------------------------------
        LinearLayout telaAdMob = inflate.findViewById(R.id.l_ad);
        AdBannerHelper.showBannerAd(
                getActivity(),
                telaAdMob,
                getResources().getString(R.string.admob_banner)
        );

        getActivity().getFragmentManager();

        this.wrongText = inflate.findViewById(R.id.textView_random_wrong);
        this.rightText = inflate.findViewById(R.id.textView_random_right);
        this.randomImage = inflate.findViewById(R.id.imageRandom);
        this.generalLayout = inflate.findViewById(R.id.relativeGeneral);
        this.meetingLayout = inflate.findViewById(R.id.relativeMeting);
        this.interviewLayout = inflate.findViewById(R.id.relativeInterview);
        this.articleLayout = inflate.findViewById(R.id.relativeArticle);
        this.vowelLayout = inflate.findViewById(R.id.relativeVowel);
        this.writingLayout = inflate.findViewById(R.id.relativeWriting);
        this.generalLayout.setOnClickListener(this);
        this.meetingLayout.setOnClickListener(this);
        this.interviewLayout.setOnClickListener(this);
        this.articleLayout.setOnClickListener(this);
        this.vowelLayout.setOnClickListener(this);
        this.writingLayout.setOnClickListener(this);
        this.randomImage.setOnClickListener(this);

        // Reads the first example synchronously on the main thread. topicIndex is not advanced
        // here, so the first refresh draws from the same topic again.
        EnglishDatabase db = new EnglishDatabase(getActivity());
        db.openDatabase();
        Example randomExample = db.getRandomEntry(topics[topicIndex]);
        db.close();
        rightText.setText(randomExample.getRight());
        wrongText.setText(randomExample.getWrong());

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Fetches one random example for the current topic off the main thread. Then, on the main
     * thread, it shows the example and moves to the next topic.
     */
    class LoadRandomTask extends AsyncTask<String, Example, Example> {

        @Override
        protected Example doInBackground(String... params) {
            EnglishDatabase db = new EnglishDatabase(getActivity());
            db.openDatabase();
            // The string passed to execute is not read; the topic comes only from topicIndex. A
            // fresh database object is opened and closed on every call.
            Example example = db.getRandomEntry(topics[topicIndex]);
            db.close();
            return example;
        }

        @Override
        protected void onPostExecute(Example example) {
            wrongText.setText(example.getWrong());
            rightText.setText(example.getRight());

            // After a full round through all topics, show the interstitial
            topicIndex++;
            // Example: at index 5 (writing) the increment gives 6, which equals topics.length, so
            // the index resets to 0 (articles) and an interstitial is shown if one is loaded.
            if (topicIndex >= topics.length) {
                topicIndex = 0;
                if (interstitialAd != null) {
                    interstitialAd.show(getActivity());
                } else {
                    Log.d("TAG", "The interstitial ad wasn't ready yet.");
                }
            }
            super.onPostExecute(example);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        // The intent is built for every click but started only in the six tile cases; the image
        // case ignores it.
        Intent intent = new Intent(getActivity(), ExplainationActivity.class);
        // Each tile case passes its table name under the key TABLE, and only the seven views
        // registered in onCreateView reach this switch.
        switch (view.getId()) {
            case R.id.imageRandom:
                LoadRandomTask loadRandomTask = new LoadRandomTask();
                loadRandomTask.execute("");
                break;
            case R.id.relativeArticle:
                intent.putExtra("TABLE", "articles");
                startActivity(intent);
                break;
            case R.id.relativeGeneral:
                intent.putExtra("TABLE", "general");
                startActivity(intent);
                break;
            case R.id.relativeInterview:
                intent.putExtra("TABLE", "interview");
                startActivity(intent);
                break;
            case R.id.relativeMeting:
                intent.putExtra("TABLE", "meetings");
                startActivity(intent);
                break;
            case R.id.relativeVowel:
                intent.putExtra("TABLE", "vowels");
                startActivity(intent);
                break;
            case R.id.relativeWriting:
                intent.putExtra("TABLE", "writing");
                startActivity(intent);
                break;
            default:
                break;
        }
        // Every click shows the interstitial when one is loaded
        if (interstitialAd != null) {
            interstitialAd.show(getActivity());
        } else {
            Log.d("TAG", "The interstitial ad wasn't ready yet.");
        }
    }

    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad loads asynchronously and only this callback writes interstitialAd. A failed load
        // leaves the field null, so later show attempts are skipped and logged instead.
        InterstitialAd.load(getActivity(), getResources().getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        Log.i("Intertitial", adError.getMessage());
                        interstitialAd = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i("Intertitial", "onAdLoaded");
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
