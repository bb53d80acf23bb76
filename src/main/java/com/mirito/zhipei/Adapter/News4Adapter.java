/*
 * Shows a list of strings in item_article_img rows. The first row shows one of two layout sections
 * and every other row shows the other. SetData swaps in the list. onBindViewHolder sets the string
 * as the row text and toggles the two LinearLayouts by position.
 */
package com.mirito.zhipei.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirito.zhipei.R;

import java.util.ArrayList;

public class News4Adapter extends RecyclerView.Adapter<News4Adapter.ViewHolder> {

    Context context;
    OnItemClickListener onItemClickListener;
    /**
     * Empty at start, so there are no rows until SetData supplies a list.
     */
    ArrayList<String> datas = new ArrayList<>();

    private int index;

    public News4Adapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Only replaces the reference and does not notify the RecyclerView. The caller must call a
     * notify method, or attach the adapter after this call, for rows to update.
     */
    public void SetData(ArrayList<String> data) {
        datas = data;
    }

    @NonNull
    @Override
    public News4Adapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_article_img,
                parent, false);

        return new News4Adapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull News4Adapter.ViewHolder holder, int position) {
        holder.tv_text.setText(datas.get(position));
        // Both branches set both sections because holders are recycled. A holder bound at position
        // 0 and later reused at position 5 must have ll_huanying hidden again and ll_benren shown.
        if (position == 0){
            holder.ll_huanying.setVisibility(View.VISIBLE);
            holder.ll_benren.setVisibility(View.GONE);
        }else {
            holder.ll_huanying.setVisibility(View.GONE);
            holder.ll_benren.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public interface OnItemClickListener{
        void onClick(int pos, View view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_huanying,ll_benren;
        TextView tv_text;

        /**
         * Looks up the text view and the two sections once per inflated row.
         */
        public ViewHolder(@NonNull View view) {
            super(view);
            tv_text = view.findViewById(R.id.tv_text);
            ll_huanying = view.findViewById(R.id.ll_huanying);
            ll_benren = view.findViewById(R.id.ll_benren);
        }
    }
}
