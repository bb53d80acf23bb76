/*
 * Shows rows of string-keyed maps using the same item_gupiao layout and keys as CheYuanAdapter.
 * The name, chepai and leibie values fill three text views, and taps on the row or its image go to
 * one callback. The list is fixed at construction rather than swapped later. The row count is a
 * constant four, so binding reads entries 0 to 3 of that list.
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

public class News2Adapter extends RecyclerView.Adapter<News2Adapter.ViewHolder> {

    Context context;
    OnItemClickListener onItemClickListener;
    ArrayList<HashMap<String,Object>> datas = new ArrayList<>();



    /**
     * Keeps the caller's list reference and has no setter. Later content must be changed in that
     * same list, followed by a notify call from outside.
     */
    public News2Adapter(Context context, ArrayList<HashMap<String,Object>> datas,
                        OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
        this.datas = datas;
    }

    @NonNull
    @Override
    public News2Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gupiao,
                parent, false);

        return new News2Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull News2Adapter.ViewHolder holder, int position) {
        // Joining with "" turns any value into text and a missing key into "null".
        holder.tv_name.setText(datas.get(position).get("name")+"");
        holder.tv_che_pai.setText(datas.get(position).get("chepai")+"");
        holder.tv_lei_bie.setText(datas.get(position).get("leibie")+"");
        // Both listeners pass the position captured here. The callback sees the same index for
        // either tap target and can tell them apart by the view.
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
        // The count does not come from datas; with this value RecyclerView binds positions 0, 1, 2
        // and 3 and no more.
        return 4;
    }


    public interface OnItemClickListener{
         void onClick(int pos, View view);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name,tv_che_pai,tv_lei_bie;
        ConstraintLayout cl_tiyu;
        ImageView iv_img;

        /**
         * Finds the five views once per inflated row.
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
