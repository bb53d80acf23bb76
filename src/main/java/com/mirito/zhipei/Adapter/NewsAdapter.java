/*
 * Displays string-keyed map entries in item_select rows with five text fields, filled from the
 * fahuo, shouhuo, lianxiren, beizhu and date values. The list is passed to the constructor and
 * held by reference, and the row count follows its size. A tap on the cl_fahuo container reports
 * the bound position to the caller's callback.
 */
package com.mirito.zhipei.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mirito.zhipei.R;

import java.util.ArrayList;
import java.util.HashMap;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.ViewHolder> {




    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<HashMap<String,Object>> datas = new ArrayList<>();


    public NewsAdapter(Context context, ArrayList<HashMap<String,Object>> datas,
                       OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        // Kept by reference with no setter, so the caller updates the same list and then calls a
        // notify method.
        this.datas = datas;
    }

    @NonNull
    @Override
    public NewsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select,
                parent, false);

        return new NewsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsAdapter.ViewHolder holder, int position) {
        // Each value is joined with "" so it becomes text; a missing key shows "null".
        holder.tv_fahuo.setText(datas.get(position).get("fahuo")+"");
        holder.tv_shouhuo.setText(datas.get(position).get("shouhuo")+"");
        // The contact value gets a fixed label in front. A value X reads as the label followed by
        // X, and a missing key reads as the label followed by null.
        holder.tv_lianxiren.setText("联系人: "+datas.get(position).get("lianxiren")+"");
        holder.tv_beizhu.setText(datas.get(position).get("beizhu")+"");
        holder.tv_date.setText(datas.get(position).get("date")+"");
        // Only the container gets a listener; the position captured here is what the callback
        // receives.
        holder.cl_fahuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position,view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size, so an empty list shows nothing.
        return datas.size();
    }


    public interface OnItemClickListener{
         void onClick(int pos, View view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fahuo,tv_shouhuo,tv_lianxiren,tv_date,tv_beizhu;
        ConstraintLayout cl_fahuo;

        /**
         * Looks up the five text views and the container once per inflated row.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            tv_fahuo = view.findViewById(R.id.tv_fahuo);
            tv_shouhuo = view.findViewById(R.id.tv_shouhuo);
            tv_lianxiren = view.findViewById(R.id.tv_lianxiren);
            tv_date = view.findViewById(R.id.tv_date);
            tv_beizhu = view.findViewById(R.id.tv_beizhu);
            cl_fahuo = view.findViewById(R.id.cl_fahuo);

        }
    }



}
