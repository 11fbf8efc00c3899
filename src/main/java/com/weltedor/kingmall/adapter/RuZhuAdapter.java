/*
 * Shows picked image files as tiles with a trailing add tile and a remove button on each image,
 * and forwards taps to two listener interfaces that the owner sets. setList keeps the caller's own
 * list reference. Removals the owner makes inside its delete callback therefore show up when the
 * adapter calls notifyDataSetChanged right after that callback. getItemCount decides whether the
 * add tile exists, and onBindViewHolder draws it at the position equal to the list size.
 */
package com.weltedor.kingmall.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.weltedor.kingmall.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RuZhuAdapter extends RecyclerView.Adapter<RuZhuAdapter.MyHolder>{
    private Context mContext;
    private final LayoutInflater inflater;

    private List<File> list = new ArrayList<>();
    /**
     * Threshold used by getItemCount: below this many files one extra row is counted for the add
     * tile.
     */
    private final int MAX_PCITURE = 2;

    private itemOnClickListener listener = null;
    private itemDeleteOnClickListener deletelistener = null;

    public interface itemOnClickListener {
        void onImgClick(View view, int position);
    }

    public interface itemDeleteOnClickListener{
        void onImgDeleteClick(View view, int position);
    }

    public void setAddListener(itemOnClickListener listener) {
        this.listener = listener;
    }

    public void setDeleteListener(itemDeleteOnClickListener listener) {
        this.deletelistener = listener;
    }

    public RuZhuAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
    }

    public void setList(List<File> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v= inflater.inflate(R.layout.item_pic,parent,false);
        MyHolder viewHolder= new MyHolder(v);
        viewHolder.imageView = v.findViewById(R.id.iv_goods_pic);
        viewHolder.remove = v.findViewById(R.id.iv_remove);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyHolder holder, int position) {
        // Only the slot one past the last file is the add tile. With one file getItemCount is 2,
        // so position 0 shows the file and position 1 shows the placeholder with its remove icon
        // hidden.
        if (list.size() < 9 && position == list.size()) {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.imageView.setImageResource(R.mipmap.pinagjia_tupian);
            holder.remove.setVisibility(View.GONE);
        } else {
            holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.remove.setVisibility(View.VISIBLE);
            holder.remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is the one captured at bind time; notifyDataSetChanged right
                    // after the callback rebinds every row so that the positions match the list
                    // again.
                    deletelistener.onImgDeleteClick(v,position);
                    notifyDataSetChanged();
                }
            });
            Glide.with(mContext).load(list.get(position)).into(holder.imageView);
        }

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any image tap, on the add tile or on a file, reports the current file count and
                // not the tapped position.
                int maxsize = list == null ? 0 : list.size();
                listener.onImgClick(v, maxsize);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero or one file gives size + 1 rows, which include the add tile. Two or more files give
        // exactly size rows, so 2 files give 2 rows and no add tile.
        if (list.size() < MAX_PCITURE)
            return list.size() + 1;
        else
            return list.size();
    }

    class MyHolder extends RecyclerView.ViewHolder{
        ImageView imageView;
        ImageView remove;
        public MyHolder(View v) {
            super(v);
        }
    }
}
