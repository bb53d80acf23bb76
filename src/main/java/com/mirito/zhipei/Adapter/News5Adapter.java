/*
 * Binds GetNewsData.DataBean items to item_downloads rows. Glide loads each item's thumbnail, and
 * its title, date and author name fill three text views. The list is given in the constructor and
 * kept by reference, so the row count follows its size. Taps on the row container go to the
 * caller's callback with the bound position.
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
import com.mirito.zhipei.NetWork.respond.GetNewsData;
import com.mirito.zhipei.R;

import java.util.ArrayList;

public class News5Adapter extends RecyclerView.Adapter<News5Adapter.ViewHolder> {

    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<GetNewsData.DataBean> datas = new ArrayList<>();

    public News5Adapter(Context context, ArrayList< GetNewsData.DataBean> datas, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // No copy is made; changes to the caller's list need a notify call from outside before
        // rows update.
        this.datas = datas;
    }


    @NonNull
    @Override
    public News5Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_downloads,
                parent, false);

        return new News5Adapter.ViewHolder(view);
    }

    /**
     * Every row starts a thumbnail load with no empty check, so what appears for a missing value
     * depends on how Glide treats it. A new load into the same view replaces the earlier request.
     */
    @Override
    public void onBindViewHolder(@NonNull News5Adapter.ViewHolder holder, int position) {
        // 加载网络图片
        Glide.with(context)
                .load(datas.get(position).getThumbnail_pic_s())
                .into(holder.iv_pic);
        // The getter values go straight into setText, without the +"" conversion the map-based
        // adapters use.
        holder.tv_title.setText(datas.get(position).getTitle());
        holder.tv_date.setText(datas.get(position).getDate());
        holder.tv_author_name.setText(datas.get(position).getAuthor_name());
        // The index captured here is what the callback receives: the position at the last bind.
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position,view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows no rows.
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
         * Finds the views once per inflated row.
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
