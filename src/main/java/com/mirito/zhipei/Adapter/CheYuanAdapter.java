/*
 * Shows records, each a map from string keys to values, as RecyclerView rows built from the
 * item_gupiao layout. The caller builds the adapter with a click callback and then supplies the
 * list through setDatas, which swaps the list and redraws every row. onBindViewHolder copies the
 * name, chepai and leibie values into three text views. Taps on both the row container and the
 * image go to the same callback with the bound position.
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

import com.mirito.zhipei.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 车源adapter
 */
public class CheYuanAdapter extends RecyclerView.Adapter<CheYuanAdapter.ViewHolder> {

    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Starts as an empty list, so getItemCount returns 0 until setDatas is called.
     */
    ArrayList<HashMap<String,Object>> datas = new ArrayList<>();



    public CheYuanAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Keeps the given list itself, not a copy, and calls notifyDataSetChanged so all visible rows
     * rebind. The list must be non-null because getItemCount calls size on it.
     */
    public void setDatas(ArrayList<HashMap<String, Object>> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CheYuanAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gupiao,
                parent, false);

        return new CheYuanAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheYuanAdapter.ViewHolder holder, int position) {
        // Each value is joined with "" so it becomes text whatever its type; a map without
        // "chepai", for example, displays the word null.
        holder.tv_name.setText(datas.get(position).get("name")+"");
        holder.tv_che_pai.setText(datas.get(position).get("chepai")+"");
        holder.tv_lei_bie.setText(datas.get(position).get("leibie")+"");
        // Both listeners capture the position at bind time, so the callback gets the index the row
        // had when it was last bound. The caller can tell the two tap targets apart by the view
        // argument.
        holder.cl_tiyu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.onClick(position,view);
            }
        });
        holder.iv_img.setOnClickListener(new View.OnClickListener() {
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


    /**
     * Single callback for row taps; pos is an index into the list last given to setDatas.
     */
    public interface OnItemClickListener{
         void onClick(int pos, View view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name,tv_che_pai,tv_lei_bie;
        ConstraintLayout cl_tiyu;
        ImageView iv_img;

        /**
         * Looks up the five views once per inflated row, so binding does not search the layout
         * again.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            tv_che_pai = view.findViewById(R.id.tv_che_pai);
            tv_name = view.findViewById(R.id.tv_name);
            tv_lei_bie = view.findViewById(R.id.tv_lei_bie);
            cl_tiyu = view.findViewById(R.id.cl_tiyu);
            iv_img = view.findViewById(R.id.iv_img);

        }
    }



}
