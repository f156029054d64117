/*
 * Wires the help list: back returns, and each of four rows starts HelpInfoActivity with a string
 * extra that the receiver reads to pick its content.
 */
package com.peltelor.browser.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.peltelor.browser.databinding.ActivityHelpBinding;

/**
 * The help list of the settings screen. Row n opens HelpInfoActivity with "state" = n.
 */
public class HelpActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelpBinding binding = ActivityHelpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivBack.setOnClickListener(v -> onBackPressed());
        LinearLayout[] rows = {binding.llSelect1, binding.llSelect2, binding.llSelect3, binding.llSelect4};
        for (int i = 0; i < rows.length; i++) {
            // Computed once per row and captured by the lambda, so row index 0 sends "1". The
            // extra is a String, not an int.
            String state = "" + (i + 1);
            rows[i].setOnClickListener(v -> {
                Intent intent = new Intent(this, HelpInfoActivity.class);
                intent.putExtra("state", state);
                startActivity(intent);
            });
        }
    }
}
