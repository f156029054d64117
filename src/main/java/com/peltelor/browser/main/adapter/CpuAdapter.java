/*
 * Binds feed items to recycled list rows. setData swaps the list and redraws. getView reuses the
 * row's view binding from its tag, fills in the texts, chooses a picture layout from how many
 * image URLs the item has, loads the pictures with Glide and reports the impression.
 */
package com.peltelor.browser.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.bumptech.glide.Glide;
import com.peltelor.browser.databinding.CpuNativeListItemBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the content feed: title, author, time and either three small pictures or one large one (with a
 * play mark for videos). Each row reports its impression to the item when it is shown.
 */
public class CpuAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Starts empty so getCount works before setData. setData keeps the caller's list object
     * itself, so later changes to that list appear after the next notifyDataSetChanged.
     */
    private List<IBasicCPUData> data = new ArrayList<>();

    public CpuAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<IBasicCPUData> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public IBasicCPUData getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are only positions, so an id does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CpuNativeListItemBinding binding;
        // A new row stores its binding as the root's tag, and the else branch reads it back. Every
        // convertView passed in must therefore be a row built here.
        if (convertView == null) {
            binding = CpuNativeListItemBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CpuNativeListItemBinding) convertView.getTag();
        }
        IBasicCPUData item = data.get(position);
        binding.nativeTitle.setText(item.getTitle());
        binding.nativeAuthor.setText(item.getAuthor());
        binding.updateTime.setText(item.getUpdateTime());

        List<String> images = item.getImageUrls();
        // Three or more URLs fill the three small pictures. Any URLs after the third are not
        // shown.
        if (images != null && images.size() >= 3) {
            binding.imagesContainer.setVisibility(View.VISIBLE);
            binding.imageBigPic.setVisibility(View.GONE);
            loadImage(binding.imageLeft, images.get(0));
            loadImage(binding.imageMid, images.get(1));
            loadImage(binding.imageRight, images.get(2));
        } else {
            binding.imagesContainer.setVisibility(View.GONE);
            // With one or two URLs the first is shown large. With no list, or an empty one, the
            // thumbnail is shown instead. An item with two URLs shows only the first.
            String url = images != null && !images.isEmpty() ? images.get(0) : item.getThumbUrl();
            binding.imageBigPic.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            loadImage(binding.imageBigPic, url);
        }
        // Set on every bind, so a recycled row that showed a video loses the play mark for a
        // non-video item.
        binding.videoPlay.setVisibility("video".equals(item.getType()) ? View.VISIBLE : View.GONE);

        // Called on every bind, so a row scrolled back into view reports again.
        item.onImpression(binding.getRoot());
        return binding.getRoot();
    }

    private void loadImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).into(view);
        }
    }
}
