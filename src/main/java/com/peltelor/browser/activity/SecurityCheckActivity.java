/*
 * Shows a short timed check screen and then moves on to phone binding. onCreate starts a loading
 * animation and a timer of LOAD_AD_TIME milliseconds. When it fires, showExamineFinish swaps the
 * loading views for the finished views and starts a second timer of the same length. That timer
 * calls skipBinding, which opens UserBindingPhoneActivity and closes this screen. Both timers are
 * held in one CompositeDisposable, which onDestroy clears.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.tool;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.concurrent.TimeUnit;

public class SecurityCheckActivity extends AppCompatActivity {
    private static final String TAG = "UpdateUserActivity";
    private EditText ed_name;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private String token;
    private boolean isSubmit = true;
    private ImageView iv_loading;
    private TextView iv_title;
    private LinearLayout underway;
    private LinearLayout ll_finish;

    /**
     * Used for both delays, so the screen changes after about one second and leaves after about
     * two.
     */
    private static final long LOAD_AD_TIME = 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_security_check);
        token = tool.spGetUserInfo(this, "token");

        View iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(view -> {
            onBackPressed();
        });
        iv_title = (TextView) findViewById(R.id.iv_title);
        iv_loading = (ImageView) findViewById(R.id.iv_loading);
        underway = (LinearLayout) findViewById(R.id.underway);
        ll_finish = (LinearLayout) findViewById(R.id.ll_finish);

        Glide.with(this).load(R.drawable.loading).into(iv_loading);
        iv_title.setVisibility(View.GONE);
        iv_loading.setVisibility(View.VISIBLE);

        // observeOn moves the callback to the main thread, which the view changes in
        // showExamineFinish need. doOnEvent runs on success or error alike, so the screen advances
        // either way.
        Single<Long> single =
                Single.timer(LOAD_AD_TIME, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEvent((a, b) -> showExamineFinish());

        // Adding the subscription lets onDestroy cancel a pending timer, so it cannot touch views
        // after the activity is destroyed.
        compositeDisposable.add(single.subscribe());

    }

    /**
     * Runs on the main thread at the end of the first timer, and chains the second timer that
     * leads to skipBinding.
     */
    private void showExamineFinish() {
        iv_loading.setVisibility(View.GONE);
        iv_title.setVisibility(View.VISIBLE);
        iv_title.setText("检测成功");
        underway.setVisibility(View.GONE);
        ll_finish.setVisibility(View.VISIBLE);

        Single<Long> single =
                Single.timer(LOAD_AD_TIME, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnEvent((a, b) -> skipBinding());

        compositeDisposable.add(single.subscribe());
    }

    /**
     * finish removes this screen from the back stack, so Back from the binding screen does not
     * return here.
     */
    private void skipBinding() {
        Intent intent = new Intent();
        intent.setClass(this, UserBindingPhoneActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear disposes any timer still pending, which stops showExamineFinish or skipBinding
        // from running after destruction.
        compositeDisposable.clear();
    }
}
