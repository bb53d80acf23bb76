/*
 * Renders content entries from a list of string-keyed maps as item_content rows, each with an
 * optional network picture. setDatas supplies the list and triggers a full redraw.
 * onBindViewHolder loads or clears the picture with Glide, fills the title from "name" and the
 * text from "contnet", and forwards taps on the row container to the caller's callback with the
 * position. The caller's list is held directly, so the adapter and the caller share it.
 */
package com.mirito.zhipei.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mirito.zhipei.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 资讯内容adapter
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {

    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Empty until setDatas runs, so the list starts with zero rows.
     */
    ArrayList<HashMap<String,Object>> datas = new ArrayList<>();

    public ContentAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Stores the reference and redraws every row. The list must not be null because getItemCount
     * reads its size.
     */
    public void setDatas(ArrayList<HashMap<String, Object>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_content,
                parent, false);

        return new ContentAdapter.ViewHolder(view);
    }

    /**
     * The pic check runs on the value plus "", so a missing "pic" key becomes "null". That is not
     * empty and still goes to Glide; only an empty string skips the load and clears the recycled
     * picture.
     */
    @Override
    public void onBindViewHolder(@NonNull ContentAdapter.ViewHolder holder, int position) {
        // 加载网络图片
        if (!TextUtils.isEmpty(datas.get(position).get("pic")+"")){
            Glide.with(context)
                    .load(datas.get(position).get("pic"))
                    .into(holder.iv_pic);
        } else {
            // Glide's clear also cancels any pending request for this view, so a slow load started
            // for an earlier binding of the holder cannot land in the reused row.
            Glide.with(context).clear(holder.iv_pic);
        }
        holder.tv_title.setText(datas.get(position).get("name")+"");
        // The body text comes from the key spelled "contnet"; a map without that key shows "null"
        // here.
        holder.tv_author_name.setText(datas.get(position).get("contnet")+"");
        // The listener holds the position from this binding, so the callback index matches the
        // list as it was when the row was last bound.
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position,view);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    public interface OnItemClickListener{
         void onClick(int pos, View view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title,tv_date,tv_author_name;
        ConstraintLayout cl_tiyu;
        ImageView iv_pic;

        /**
         * Resolves each child view once when the row is inflated; binding then reuses these
         * references.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            tv_title = view.findViewById(R.id.tv_title);
            iv_pic = view.findViewById(R.id.iv_pic);
            tv_date = view.findViewById(R.id.tv_date);
            tv_author_name = view.findViewById(R.id.tv_author_name);
            cl_tiyu = view.findViewById(R.id.cl_tiyu);

        }
    }



}
