/*
 * Lets the user pick one of four text sizes for the web view from a bottom sheet list, then
 * applies the choice on confirm. The constructor restores the choice saved under the key textSize,
 * which is stored as the list index in string form. The inner adapter draws the rows and moves the
 * single selection on taps. The confirm button saves the selected index and sets the current web
 * view's text zoom to the matching percentage. The context must be an Activity that is also a
 * ViewModelStoreOwner, because it is cast to both.
 */
package com.peltelor.browser.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;
import com.peltelor.browser.R;
import com.peltelor.browser.tools.Setting;
import com.peltelor.browser.tools.SoundCode;
import com.peltelor.browser.tools.tool;
import com.peltelor.browser.vm.AppConfigViewModel;
import com.ycbjie.webviewlib.view.X5WebView;

import java.util.ArrayList;
import java.util.List;

public class TextSizePopupWindow extends BottomPopupView {

    private TextView affirm_button;
    Context context;
    private final AppConfigViewModel appConfigVm;
    private TextSizeAdapter textSizeAdapter;
    /**
     * Holds four entries in a fixed order. Each entry's position is what gets saved, so reordering
     * them changes what stored values mean.
     */
    private List<textItem> list = new ArrayList<>();

    public TextSizePopupWindow(Context context) {
        super(context);
        this.context = context;

        String textSize = tool.spGetString(((Activity) context), "textSize");
        appConfigVm = new ViewModelProvider((ViewModelStoreOwner) context).get(AppConfigViewModel.class);

        list.add(new textItem("小", 80, false));
        list.add(new textItem("正常 (建议)", 100, true));
        list.add(new textItem("大", 120, false));
        list.add(new textItem("超大", 150, false));

        // With nothing saved, the default "normal" entry stays selected. Otherwise only the entry
        // whose index equals the saved text is selected: for example, a saved "2" selects the
        // third entry (120) and clears the default. A saved value that matches no index leaves no
        // entry selected.
        if (textSize != null && !"".equals(textSize)) {
            for (int i = 0; i < list.size(); i++) {
                if (textSize.equals(i + "")) {
                    list.get(i).select = true;
                } else {
                    list.get(i).select = false;
                }
            }
        }
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        RecyclerView rvTextSize = findViewById(R.id.rv_text_size_list);
        affirm_button = findViewById(R.id.affirm_button);

        rvTextSize.setLayoutManager(new LinearLayoutManager(context));
        rvTextSize.setAdapter(textSizeAdapter = new TextSizeAdapter());

        affirm_button.setOnClickListener(v->{
            // Scans for the selected entry. If none is selected, nothing is saved or applied and
            // the sheet just closes.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).select) {
                    tool.spSaveString(((Activity) context), "textSize", "" + i);
                    // If SoundCode.getWebView returns null, the index is still saved but no zoom
                    // is applied now.
                    X5WebView webView = SoundCode.getWebView();
                    if (webView != null) {
                        // Maps the index to a zoom percent equal to that entry's textSize: 0 gives
                        // 80, 1 gives 100, 2 gives 120 and 3 gives 150.
                        if (i == 0) {
                            webView.getSettings().setTextZoom( 80);
                        } else if (i == 1) {
                            webView.getSettings().setTextZoom(100);
                        } else if (i == 2) {
                            webView.getSettings().setTextZoom( 120);
                        } else if (i == 3) {
                            webView.getSettings().setTextZoom( 150);
                        }
                    }
                }
            }
            dismiss();
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.text_size_popup_layout;
    }

    /**
     * Binds rows directly from the outer list, so taps here change the same select flags that the
     * confirm button reads.
     */
    class TextSizeAdapter extends RecyclerView.Adapter<TextSizeAdapter.HistoryViewHolder> {

        public TextSizeAdapter() {
        }

        @NonNull
        @Override
        public TextSizeAdapter.HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_size_manage_item, parent, false);
            return new TextSizeAdapter.HistoryViewHolder(view);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        public void onBindViewHolder(@NonNull TextSizeAdapter.HistoryViewHolder holder, int position) {
            textItem item = list.get(position);
            // A tap clears every flag, selects this row's item and rebinds all rows, which keeps
            // exactly one selection. The listener captures the item object rather than the
            // position.
            holder.getBaseView().setOnClickListener(view -> {
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).select = false;
                }
                item.select = true;
                notifyDataSetChanged();
            });
            holder.getTextView().setText(item.textName);
            // Night mode changes only the unselected text colour, white instead of black. Selected
            // rows look the same in both modes, and unselected rows get a transparent background
            // (0).
            if (Setting.loadNightMode(((Activity) context))) {
                if (item.select) {
                    holder.getIvCheck().setVisibility(View.VISIBLE);
                    holder.getTextView().setTextColor(getResources().getColor(R.color.color_selected));
                    holder.getBaseView().setBackgroundColor(getResources().getColor(R.color.text_size_color_selected));
                } else {
                    holder.getIvCheck().setVisibility(View.GONE);
                    holder.getTextView().setTextColor(getResources().getColor(R.color.white));
                    holder.getBaseView().setBackgroundColor(0);
                }
            } else {
                if (item.select) {
                    holder.getIvCheck().setVisibility(View.VISIBLE);
                    holder.getTextView().setTextColor(getResources().getColor(R.color.color_selected));
                    holder.getBaseView().setBackgroundColor(getResources().getColor(R.color.text_size_color_selected));
                } else {
                    holder.getIvCheck().setVisibility(View.GONE);
                    holder.getTextView().setTextColor(getResources().getColor(R.color.black));
                    holder.getBaseView().setBackgroundColor(0);
                }
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Keeps the row root, label and check mark so onBindViewHolder can restyle them without
         * looking them up again.
         */
        class HistoryViewHolder extends RecyclerView.ViewHolder {
            private final TextView tx;
            private final ImageView iv_check;

            public HistoryViewHolder(@NonNull View itemView) {
                super(itemView);
                baseView = itemView;
                tx = itemView.findViewById(R.id.tv_text_name);
                iv_check = itemView.findViewById(R.id.iv_check);
            }

            private final View baseView;

            public TextView getTextView() {
                return tx;
            }

            public ImageView getIvCheck() {
                return iv_check;
            }

            public View getBaseView() {
                return baseView;
            }
        }
    }

    /**
     * One size option. textSize is the zoom percent, and it matches the value the confirm button
     * applies for the same index.
     */
    class textItem {
        private String textName;
        private int textSize;
        private boolean select;

        textItem(String textName, int textSize, boolean select) {
            this.textName = textName;
            this.textSize = textSize;
            this.select = select;
        }

    }
}
