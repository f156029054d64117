/*
 * Shows download records in a RecyclerView and lets the user pause, resume, cancel, delete, open
 * and multi-select them. onBindViewHolder maps each ItemVo's numeric state (0 downloading, 1
 * complete, 2 paused, -1 cancelled, 3 failed) to a ViewHolder.Status, which setStatus turns into
 * widget visibility and menu entries. User actions drive the Aria task, change the in-memory
 * state, and write the same state to DownloadFileDatasource on a background thread. refresh()
 * finds the row for a file id through the static holder map and polls the datasource once for
 * progress, speed and final state. UI changes from worker threads are posted through the row's
 * ActionMenuView.
 */
package com.peltelor.browser.adapter;

import android.app.DownloadManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.ActionMenuView;
import androidx.recyclerview.widget.RecyclerView;

import com.arialyy.aria.core.Aria;
import com.lxj.xpopup.XPopup;
import com.peltelor.browser.R;
import com.peltelor.browser.activity.DownloadLogActivity;
import com.peltelor.browser.storage.download.DownloadFileDatasource;
import com.peltelor.browser.storage.download.ItemVo;
import com.peltelor.browser.storage.download.MyFileEntity;
import com.peltelor.browser.tools.MyAndroidFileUtils;
import com.peltelor.browser.view.HintPopupWindow;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Rows are shown in list order; deleteAll(), delete() and clearAndAddItemList() change the list
 * and then call notifyDataSetChanged.
 */
public class DownloadListAdapter extends RecyclerView.Adapter<DownloadListAdapter.ViewHolder> {
    private Context mContext;
    private final List<ItemVo> downloadItemList = new ArrayList<>();
    private DownloadManager downloadManager;
    private DownloadFileDatasource downloadFileDatasource;
    private DownloadService downloadService;

    /**
     * Static, so edit mode is shared by every adapter instance and outlives a single one;
     * onBindViewHolder reads it to force the SELECT layout.
     */
    private static boolean isEdit;

    /**
     * Maps each file id, as a string, to the holder that last bound it, so refresh() can reach the
     * row on screen. Being static, it is shared by every adapter instance, and a holder is dropped
     * from its old id when it binds another row.
     */
    private static Map<String, DownloadListAdapter.ViewHolder> map = new HashMap<>();


    /**
     * Needs a Context that can return the download system service; the same context is later used
     * for the toasts in continueDownload.
     */
    public DownloadListAdapter(Context context, DownloadFileDatasource downloadFileDatasource) {
        downloadManager = (DownloadManager)context.getSystemService(Context.DOWNLOAD_SERVICE);
        this.downloadFileDatasource = downloadFileDatasource;
        this.mContext = context;
        this.downloadService = new DownloadLogActivity();
    }

    /**
     * Copies the given entries into the adapter's own list, so later changes to the caller's list
     * do not reach the adapter.
     */
    public void clearAndAddItemList(List<ItemVo> downloadItemList) {
        this.downloadItemList.clear();
        this.downloadItemList.addAll(downloadItemList);
        this.notifyDataSetChanged();
    }

    /**
     * Only flips the shared flag; the SELECT layout is applied when rows are rebound by
     * notifyDataSetChanged.
     */
    public void isEdit(boolean isEditor) {
        DownloadListAdapter.isEdit = isEditor;
        this.notifyDataSetChanged();
    }

    public void checkedAll(boolean isChecked) {
        this.downloadItemList.forEach(itemVo -> itemVo.setSelected(isChecked));
        this.notifyDataSetChanged();
    }

    /**
     * Collects the selected items first, so delete() can remove them from downloadItemList without
     * changing the list being scanned.
     */
    public void deleteAll() {
        List<ItemVo> delete = new ArrayList<>();
        int count = 0;
        for(int i = 0; i < this.downloadItemList.size(); i++) {
            ItemVo itemVo = this.downloadItemList.get(i);
            if(itemVo.isSelected()) {
                delete.add(itemVo);
                count++;
            }
        }

        // When every row is selected, each one is deleted and the list is then cleared outright;
        // otherwise only the collected items are removed one by one.
        if(this.downloadItemList.size() == count) {
            for (int i = 0; i < count; i++) {
                delete(delete.get(i));
            }
            this.downloadItemList.clear();
        }else {
            for (ItemVo vo : delete) {
                if(vo.isSelected()) {
                    delete(vo);
                }
            }

        }

        this.notifyDataSetChanged();

    }

    /**
     * Does nothing for an item that has no holder in the map. Each call starts at most one poll
     * thread, which reads the datasource about one second later.
     */
    public void refresh(ItemVo itemVo) {
        ViewHolder viewHolder = map.get(itemVo.getFileId().toString());
        if(viewHolder != null) {
            getTheProgress(itemVo, viewHolder);
        }
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.download_manage_item, parent, false);

        return new ViewHolder(itemView);

    }

    //        bindData
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A recycled holder may still be registered under the file id it showed before; removing
        // it first keeps refresh() from drawing progress for one file into another file's row.
        ItemVo item = downloadItemList.get(position);
        map.values().remove(holder);
        map.put(item.getFileId().toString(), holder);
        long process = 0;
        // Percent is computed with integer division only when the total is known and non-zero,
        // e.g. current 5242880 and total 10485760 give 5242880*100/10485760 = 50; otherwise the
        // bar gets 0.
        if(item.getTotalDownloadCountStr() != null && !"".equals(item.getTotalDownloadCountStr()) && !"0".equals(item.getTotalDownloadCountStr())) {
            process = (Long.parseLong(item.getCurrentDownloadCountStr()) * 100) / (Long.parseLong(item.getTotalDownloadCountStr()));
        }
        // The current byte count is parsed with no null or empty check, so it is expected to hold
        // a number.
        float currentDownloadByteSize = Float.parseFloat(item.getCurrentDownloadCountStr());
        float totalDownloadByteSize = (item.getTotalDownloadCountStr() == null || "".equals(item.getTotalDownloadCountStr())) ? 0 : Float.parseFloat(item.getTotalDownloadCountStr());

        String totalQuantity = "未知大小";

        DecimalFormat df = new DecimalFormat("0.00");

        if(totalDownloadByteSize > 0) {
            // Bytes are shown in megabytes with two decimals, e.g. 10485760 / 1024 / 1024 = 10.00,
            // shown as "10.00Mb".
            totalQuantity = df.format(totalDownloadByteSize / 1024.00 / 1024.00);
            holder.getTvTotal().setText(totalQuantity + "Mb");
        }else {
            holder.getTvTotal().setText("未知大小");

        }

        if(currentDownloadByteSize  > 0) {
            String formattedNumber = df.format(currentDownloadByteSize / 1024.00 / 1024.00);

            holder.getTvCurrent().setText( formattedNumber + "Mb");
        }else {
            // With nothing downloaded yet, the current field falls back to the same totalQuantity
            // text, the unknown-size label or the bare number.
            holder.getTvCurrent().setText(totalQuantity);
        }



        holder.getTvFileName().setText(item.getFileName());
        // The old listener is detached before setChecked so that restoring this item's selection
        // on a recycled holder does not write into the item the holder showed before.
        holder.getTb().setOnCheckedChangeListener(null);
        holder.getTb().setChecked(item.isSelected());

        holder.getProgressBar().setProgress((int)process);
        holder.getTvSpeed().setText(item.getCurrentDownloadSpeedStr());

        // 同步选中状态
        holder.getTb().setOnCheckedChangeListener((buttonView, isChecked) -> {
            item.setSelected(isChecked);
        });

        holder.getBaseView().setOnClickListener(v -> {
            // The datasource is queried on a worker thread; the file opens only when the stored
            // record says complete (state 1), so tapping an unfinished row does nothing.
            new Thread(() -> {
                MyFileEntity idInfo = downloadFileDatasource.findIdInfo(item.getFileId());
                if(idInfo != null && idInfo.getState() == 1) {
                    MyAndroidFileUtils.openFile(holder.getActionMenuView().getContext(), item.getPath() + "/" + item.getFileName());
                }
            }).start();
        });


        //暂停下载
        holder.getIvPause().setOnClickListener(v -> {
            // The file type is taken from the last "." in the URL. An ".m3u8" task is not paused;
            // the user is offered a cancel instead, which runs only on confirm.
            if (".m3u8".equals(item.getUrl().substring(item.getUrl().lastIndexOf(".")))) {
                HintPopupWindow confirm = new HintPopupWindow(holder.getActionMenuView().getContext(), "暂停下载", "该文件不支持暂停下载,是否要取消下载?", "确认");
                new XPopup.Builder(holder.getActionMenuView().getContext())
                        .hasShadowBg(true)
                        .moveUpToKeyboard(false)
                        .isCoverSoftInput(true)
                        .asCustom(confirm)
                        .show();

                confirm.ConfirmConsumer(e -> {
                    cancel(item, holder);
                });
            }else {
                // Pausing stops the Aria task, marks the item 2 in memory and in storage, and
                // shows the RUNNING layout, which has the pause text and the continue button.
                Aria.download(this).load(item.getTaskId()).stop();
                item.setState(2);
                new Thread(() -> downloadFileDatasource.updateState(item.getFileId(), 2)).start();
                holder.getActionMenuView().post(() -> holder.setStatus(DownloadListAdapter.ViewHolder.Status.RUNNING));
            }
        });


        //继续下载
        holder.getIvContinueDownload().setOnClickListener(v -> {
            HintPopupWindow confirm = new HintPopupWindow(holder.getActionMenuView().getContext(), "继续下载", "是否要继续下载当前文件?", "确认");
            new XPopup.Builder(holder.getActionMenuView().getContext())
                    .hasShadowBg(true)
                    .moveUpToKeyboard(false)
                    .isCoverSoftInput(true)
                    .asCustom(confirm)
                    .show();

            // Resuming happens only after the user confirms in the popup.
            confirm.ConfirmConsumer(e -> {
                continueDownload(item, holder);
            });
        });

        //完成状态
        if(item.getState() == 1) {
            holder.getActionMenuView().post(() -> {
                holder.setStatus(ViewHolder.Status.COMPLETE);
            });
        }else if(item.getState() != -1 && item.getState() != 3) {
            if (item.getState() == 2) {
                holder.getActionMenuView().post(() -> {
                    holder.setStatus(DownloadListAdapter.ViewHolder.Status.RUNNING);
                });
            }else {
                holder.getActionMenuView().post(() -> {
                    holder.setStatus(ViewHolder.Status.EDITING);
                });
            }
        }else {
            // States -1 and 3 share the CANCEL layout and differ only in the text, which reads
            // failed for 3 and cancelled for -1.
            holder.getActionMenuView().post(() -> {
                holder.setStatus(ViewHolder.Status.CANCEL);
                if(item.getState() == 3) {
                    holder.getPauseInfoShow().setText("下载失败");
                }else {
                    holder.getPauseInfoShow().setText("下载取消");
                }
            });
        }

        if(isEdit) {
            holder.getActionMenuView().post(() -> {
                holder.setStatus(ViewHolder.Status.SELECT);
            });
        }

        holder.getActionMenuView().setOnMenuItemClickListener(item1 -> {
            // Menu items are matched by title, so these cases must use the same strings that
            // setStatus adds to the menu for COMPLETE and CANCEL.
            switch (item1.getTitle().toString()) {
                case "打开" :
                    MyAndroidFileUtils.openFile(holder.getActionMenuView().getContext(), item.getPath()  + "/" + item.getFileName());
                    break;
                case "删除" :
                    HintPopupWindow confirm = new HintPopupWindow(holder.getActionMenuView().getContext(), "删除文件", "确定要删除这个文件吗?", "确认");
                    new XPopup.Builder(holder.getActionMenuView().getContext())
                            .hasShadowBg(true)
                            .moveUpToKeyboard(false)
                            .isCoverSoftInput(true)
                            .asCustom(confirm)
                            .show();

                    confirm.ConfirmConsumer(e -> {
                        // Runs only after confirmation; delete() removes the row and the file, and
                        // drops the stored record.
                        delete(item);
                    });
                    break;
                case "取消" :
                    HintPopupWindow confirm1 = new HintPopupWindow(holder.getActionMenuView().getContext(), "取消下载", "确定要取消下载么?", "确认");
                    new XPopup.Builder(holder.getActionMenuView().getContext())
                            .hasShadowBg(true)
                            .moveUpToKeyboard(false)
                            .isCoverSoftInput(true)
                            .asCustom(confirm1)
                            .show();

                    confirm1.ConfirmConsumer(e -> {
                        cancel(item, holder);
                    });
                    break;
            }
            return true;
        });
    }

    // 继续下载
    private void continueDownload(ItemVo item, ViewHolder holder) {
        try {
            // An ".m3u8" download is never resumed. It is marked failed (3) in memory and storage,
            // the row switches to CANCEL, and a failure toast is shown.
            if (".m3u8".equals(item.getUrl().substring(item.getUrl().lastIndexOf(".")))) {
                item.setState(3);
                new Thread(() -> downloadFileDatasource.updateState(item.getFileId(), 3)).start();
                holder.getActionMenuView().post(() -> holder.setStatus(DownloadListAdapter.ViewHolder.Status.CANCEL));
                Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
            }else {
                // Resuming sets state 0, which the bind logic and setStatus show as the
                // downloading (EDITING) layout.
                Aria.download(this).load(item.getTaskId()).resume();
                item.setState(0);
                new Thread(() -> downloadFileDatasource.updateState(item.getFileId(), 0)).start();
                holder.getActionMenuView().post(() -> holder.setStatus(DownloadListAdapter.ViewHolder.Status.EDITING));

            }
        }catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(mContext, "下载异常", Toast.LENGTH_SHORT).show();
        }
    }

    private void delete(ItemVo item) {
        // The stored record is deleted off the main thread, while the list entry and the file on
        // disk are removed right away.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MyFileEntity downloadFile = new MyFileEntity();
                downloadFile.setId(item.getFileId());
                downloadFileDatasource.delete(downloadFile);
            }
        }).start();
        downloadItemList.remove(item);
        new File(item.getPath() + "/" + item.getFileName()).delete();
        // Entries with no Aria task id skip the task cancel and only refresh the list.
        if(item.getTaskId() == null) {
            this.notifyDataSetChanged();
            return;
        }
        Aria.download(this).load(item.getTaskId()).cancel(true);
        // The item is already out of the list at this point, so setting state 2 only affects
        // references still held elsewhere, such as a pending poll in getTheProgress.
        item.setState(2);
        this.notifyDataSetChanged();
    }

    private void cancel(ItemVo item, ViewHolder holder) {
        // The task is cancelled and the item marked -1 in memory and storage; the posted full
        // refresh rebinds the row so it shows the CANCEL layout with the cancelled text.
        Aria.download(this).load(item.getTaskId()).cancel(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadFileDatasource.updateState(item.getFileId(), -1);
            }
        }).start();
        item.setState(-1);
        holder.getActionMenuView().post(() -> this.notifyDataSetChanged());
    }


    @Override
    public int getItemCount() {
        return downloadItemList.size();
    }

    /**
     * Holds the row's widgets; setStatus is the one place that decides which of them are visible
     * for a given state.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        private final View baseView;
        private final TextView tvFileName;
        private final TextView tvCurrent;
        private final TextView tvTotal;
        private final TextView tvSpeed;
        private final ProgressBar progressBar;
        private final View ivPause;
        /**
         * toggleButton and tb are both looked up by R.id.tb_selected, so they refer to the same
         * widget: visibility is set through one and checked state through the other.
         */
        private final ToggleButton toggleButton;
        private final ActionMenuView actionMenuView;
        private final View ivContinueDownload;
        private final TextView pauseInfoShow;
        private final ToggleButton tb;

        public TextView getTvFileName() {
            return tvFileName;
        }

        public TextView getTvCurrent() {
            return tvCurrent;
        }

        public TextView getTvTotal() {
            return tvTotal;
        }

        public TextView getTvSpeed() {
            return tvSpeed;
        }

        public View getIvPause() {
            return ivPause;
        }

        public ActionMenuView getActionMenuView() {
            return actionMenuView;
        }

        public ToggleButton getToggleButton() {
            return toggleButton;
        }

        public View getIvContinueDownload() {
            return ivContinueDownload;
        }

        public TextView getPauseInfoShow() {
            return pauseInfoShow;
        }

        public ToggleButton getTb() {
            return tb;
        }

        public View getBaseView() {
            return baseView;
        }

        /**
         * The constant names do not match the states they show; each one's meaning is set by its
         * case in setStatus.
         */
        public enum Status{
            // 暂停
            RUNNING,
            // 下载中
            EDITING,
            // 完成
            COMPLETE,
            // 取消
            CANCEL,
            // 可选
            SELECT
        }

        public ViewHolder(View itemView) {
            super(itemView);
            baseView = itemView;
            // 下载名称
            tvFileName = itemView.findViewById(R.id.tv_download);
            // 当前下载的进度
            tvCurrent = itemView.findViewById(R.id.tv_current);
            // 如果是未知大小就显示未知大小，如果获取到就显示大小
            tvTotal = itemView.findViewById(R.id.tv_total);
            // 下载的速度
            tvSpeed = itemView.findViewById(R.id.tv_speed);
            // 下载的进度
            progressBar = itemView.findViewById(R.id.pb_speed);
            // 暂停下载
            ivPause = itemView.findViewById(R.id.iv_pause);
            // 多选框
            toggleButton = itemView.findViewById(R.id.tb_selected);
            // 操作菜单
            actionMenuView = itemView.findViewById(R.id.item_menu);
            // 继续下载
            ivContinueDownload = itemView.findViewById(R.id.iv_continue);
            // 取消显示
            pauseInfoShow = itemView.findViewById(R.id.tv_pause_txt_show);
            // 多选框 编辑时候出现
            tb = itemView.findViewById(R.id.tb_selected);

            //为进度条设置最大刻度
            progressBar.setMax(100);
            // The maximum of 100 matches the percent values from onBindViewHolder and from the
            // stored record's percent in getTheProgress.
            progressBar.setProgress(1);
        }

        public ProgressBar getProgressBar() {
            return progressBar;
        }

        /**
         * Each case sets visibility only for the widgets it names, so anything it leaves out keeps
         * its earlier setting; SELECT, for instance, leaves the progress bar and speed as they
         * were.
         */
        public void setStatus(Status status) {
            Menu navigationMenu = actionMenuView.getMenu();
            switch (status) {
                case EDITING:
                    //正在下载
                    this.ivPause.setVisibility(View.VISIBLE);
                    this.actionMenuView.setVisibility(View.GONE);
                    this.pauseInfoShow.setVisibility(View.GONE);
                    this.ivContinueDownload.setVisibility(View.GONE);
                    this.toggleButton.setVisibility(View.GONE);
                    this.progressBar.setVisibility(View.VISIBLE);
                    this.tvSpeed.setVisibility(View.VISIBLE);
                    break;
                case COMPLETE:
                    // 完成
                    this.ivPause.setVisibility(View.GONE);
                    this.actionMenuView.setVisibility(View.VISIBLE);
                    this.toggleButton.setVisibility(View.GONE);
                    this.tvSpeed.setVisibility(View.GONE);
                    this.progressBar.setVisibility(View.GONE);
                    this.pauseInfoShow.setVisibility(View.GONE);
                    this.ivContinueDownload.setVisibility(View.GONE);
                    // The menu is rebuilt from scratch each time, so repeated binds never stack
                    // duplicate entries.
                    navigationMenu.clear();
                    navigationMenu.add("打开");
                    navigationMenu.add("删除");
                    break;
                case CANCEL:
                    //下载取消或失败状态
                    this.ivPause.setVisibility(View.GONE);
                    this.actionMenuView.setVisibility(View.VISIBLE);
                    this.toggleButton.setVisibility(View.GONE);
                    this.tvSpeed.setVisibility(View.GONE);
                    this.progressBar.setVisibility(View.GONE);
                    this.pauseInfoShow.setVisibility(View.VISIBLE);
                    this.ivContinueDownload.setVisibility(View.GONE);
                    navigationMenu.clear();
                    navigationMenu.add("删除");
                    break;
                case SELECT:
                    // 可选 多选
                    this.ivPause.setVisibility(View.GONE);
                    this.actionMenuView.setVisibility(View.GONE);
                    this.pauseInfoShow.setVisibility(View.GONE);
                    this.ivContinueDownload.setVisibility(View.GONE);
                    this.toggleButton.setVisibility(View.VISIBLE);
                    break;
                case RUNNING:
                    // 暂停
                    this.pauseInfoShow.setVisibility(View.VISIBLE);
                    this.ivContinueDownload.setVisibility(View.VISIBLE);
                    this.ivPause.setVisibility(View.GONE);
                    this.actionMenuView.setVisibility(View.GONE);
                    this.toggleButton.setVisibility(View.GONE);
                    this.progressBar.setVisibility(View.GONE);
                    this.tvSpeed.setVisibility(View.GONE);
                    break;
            }
        }
    }
    /**
     * One poll per call: an item already paused in memory is skipped at once; otherwise a worker
     * thread waits one second, then reads the stored record for this file.
     */
    private void getTheProgress(ItemVo item, DownloadListAdapter.ViewHolder holder) {
        if(item.getState() == 2) {
            return;
        }
        new Thread(() -> {
            DecimalFormat df = new DecimalFormat("0.00");
            try {
                TimeUnit.MILLISECONDS.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MyFileEntity idInfo = downloadFileDatasource.findIdInfo(item.getFileId());

            // A record that has been deleted in the meantime ends the poll with no UI change.
            if (idInfo == null) return;

            if(idInfo.getState() == 2) {
                holder.getActionMenuView().post(() -> {
                    holder.setStatus(DownloadListAdapter.ViewHolder.Status.RUNNING);
                });
                return;
            }else if(idInfo.getState() == -1 || item.getState() == 3) {
                holder.getActionMenuView().post(() -> {
                    holder.setStatus(DownloadListAdapter.ViewHolder.Status.CANCEL);
                    if(item.getState() == 3) {
                        holder.getPauseInfoShow().setText("下载失败");
                    }else {
                        holder.getPauseInfoShow().setText("下载取消");
                    }
                });
                return;
            }
            long finished = idInfo.getFinished();
            long myPercent = idInfo.getMyPercent();
            String format = "" + finished;
            long currentFinished = Long.parseLong(item.getCurrentDownloadCountStr());

            // Speed is the byte difference since the last poll over the one-second wait, e.g. a
            // stored 1048576 and a new 3145728 give 2097152 bytes, shown as "2.00Mb/s", with
            // "3.00Mb" as the current size.
            String rowSpeedSize = finished - currentFinished + "";
            String currentQuantityStr = df.format(Float.parseFloat(format) / 1024.00 / 1024.00) + "Mb";
            String speedSizeStr = df.format(Float.parseFloat(rowSpeedSize) / 1024.00 / 1024.00) + "Mb/s";
            // The UI is only updated when bytes have changed, so a stalled download keeps its last
            // shown speed instead of showing zero.
            if(finished != currentFinished) {
                holder.getActionMenuView().post(() -> {
                    holder.getProgressBar().setProgress((int)myPercent);
                    holder.getTvCurrent().setText(currentQuantityStr);
                    holder.getTvSpeed().setText(speedSizeStr);
                });
            }

            // The new byte count becomes the baseline for the next poll's speed calculation.
            item.setCurrentDownloadCountStr(format);
            // Completion is reported when either the percent reaches 100 or the record says
            // complete. The total field then shows the finished size, because the total may have
            // been unknown before.
            if(myPercent == 100 || idInfo.getState() == 1) {
                holder.getActionMenuView().post(() -> {
                    holder.getTvTotal().setText(currentQuantityStr);

                    holder.setStatus(DownloadListAdapter.ViewHolder.Status.COMPLETE);
                });
            }

        }).start();
    }

}
