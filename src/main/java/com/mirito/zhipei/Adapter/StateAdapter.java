package com.mirito.zhipei.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mirito.zhipei.R;

import java.util.ArrayList;

/**
 * Rows of the state dialog: one blank row before and one after the names, so that every name can
 * be scrolled to the centre and adapter position i shows datas index i - 1.
 */
public class StateAdapter extends RecyclerView.Adapter<StateAdapter.ViewHolder> {

    Context context;
    ArrayList<String> datas = new ArrayList<>();

    public StateAdapter(Context context, ArrayList<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @NonNull
    @Override
    public StateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_state,
                parent, false);

        return new StateAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull StateAdapter.ViewHolder holder, int position) {
        if (position == 0 || position == datas.size() + 1) {
            holder.tv_state.setText("");
        } else {
            holder.tv_state.setText(datas.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        return datas.size() + 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_state;

        public ViewHolder(@NonNull View view) {
            super(view);
            tv_state = view.findViewById(R.id.tv_state);
        }
    }
}
