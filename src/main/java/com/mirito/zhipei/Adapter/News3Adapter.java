/*
 * Binds a list of string-keyed maps to item_downloads rows. Each row gets a picture loaded by
 * Glide, a title from "name" and text from "contnet". The list is given once in the constructor
 * and kept by reference. The row count is fixed at four, so entries 0 to 3 are what the user sees.
 * Taps on a row container reach the caller's callback with the bound position.
 */
package com.mirito.zhipei.Adapter;

import android.content.Context;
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

public class News3Adapter extends RecyclerView.Adapter<News3Adapter.ViewHolder> {

    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<HashMap<String,Object>> datas = new ArrayList<>();

    public News3Adapter(Context context, ArrayList<HashMap<String,Object>> datas,
                        OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // The caller's list is held directly, not copied, and no method replaces it later.
        this.datas = datas;
    }


    @NonNull
    @Override
    public News3Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloads,
                parent, false);

        return new News3Adapter.ViewHolder(view);
    }

    /**
     * Only a value equal to the empty string skips the image load and clears the recycled
     * picture. Null or a non-String value still goes to Glide.
     */
    @Override
    public void onBindViewHolder(@NonNull News3Adapter.ViewHolder holder, int position) {
        // 加载网络图片


        if (!"".equals(datas.get(position).get("pic"))){
            // Glide receives the raw map value, so whatever is stored under "pic" decides what is
            // loaded.
            Glide.with(context)
                    .load(datas.get(position).get("pic"))
                    .into(holder.iv_pic);
        } else {
            // Glide's clear also cancels a pending request for this view, so a slow load started
            // for an earlier binding of the same holder cannot arrive after the row is reused.
            Glide.with(context).clear(holder.iv_pic);
        }
        holder.tv_title.setText(datas.get(position).get("name")+"");
        // "contnet" is read as spelled; with no such key the text view shows "null".
        holder.tv_author_name.setText(datas.get(position).get("contnet")+"");
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            // The position is captured at bind time and passed unchanged to the callback.
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position,view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This row count is independent of datas: positions 0 through 3 are bound.
        return 4;
    }


    public interface OnItemClickListener{
         void onClick(int pos, View view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_title,tv_date,tv_author_name;
        ConstraintLayout cl_tiyu;
        ImageView iv_pic;

        /**
         * Finds each child view once per inflated row, so binding does not search the layout.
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
