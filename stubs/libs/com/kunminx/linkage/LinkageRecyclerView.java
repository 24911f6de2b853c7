/*
 * Stand-in for the kunminx linkage-recyclerview library (not served here): a group list on the
 * left linked to the full list on the right. Tapping a group scrolls the right list to its header;
 * scrolling the right list selects the group of its first visible row.
 */
package com.kunminx.linkage;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kunminx.linkage.bean.DefaultGroupedItem;

import java.util.ArrayList;
import java.util.List;

public class LinkageRecyclerView extends LinearLayout {

    private final RecyclerView primary;
    private final RecyclerView secondary;
    private final LinearLayoutManager secondaryManager;
    private final List<DefaultGroupedItem> items = new ArrayList<>();
    /** Group titles in order, and the position of each group's header in items. */
    private final List<String> groups = new ArrayList<>();
    private final List<Integer> headerPositions = new ArrayList<>();
    private int selectedGroup;

    public LinkageRecyclerView(Context context) {
        this(context, null);
    }

    public LinkageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        primary = new RecyclerView(context);
        primary.setLayoutManager(new LinearLayoutManager(context));
        secondary = new RecyclerView(context);
        secondaryManager = new LinearLayoutManager(context);
        secondary.setLayoutManager(secondaryManager);
        addView(primary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        addView(secondary, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 3));
        secondary.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                int first = secondaryManager.findFirstVisibleItemPosition();
                if (first >= 0 && first < items.size()) {
                    select(groups.indexOf(items.get(first).getGroup()));
                }
            }
        });
    }

    /** Shows the entries: each header followed by its children, in display order. */
    public void init(List<? extends DefaultGroupedItem> list) {
        items.clear();
        groups.clear();
        headerPositions.clear();
        items.addAll(list);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).isHeader) {
                groups.add(items.get(i).header);
                headerPositions.add(i);
            }
        }
        selectedGroup = 0;
        primary.setAdapter(new GroupAdapter());
        secondary.setAdapter(new ItemAdapter());
    }

    /** Selects a group on the left and scrolls the right list to its header. */
    private void scrollToGroup(int group) {
        if (group < 0 || group >= groups.size()) return;
        select(group);
        secondaryManager.scrollToPositionWithOffset(headerPositions.get(group), 0);
    }

    private void select(int group) {
        if (group < 0 || group == selectedGroup) return;
        selectedGroup = group;
        if (primary.getAdapter() != null) primary.getAdapter().notifyDataSetChanged();
    }

    private TextView row(int sp) {
        TextView tv = new TextView(getContext());
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        return tv;
    }

    private static class Holder extends RecyclerView.ViewHolder {
        Holder(View v) {
            super(v);
        }
    }

    private class GroupAdapter extends RecyclerView.Adapter<Holder> {
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(row(14));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            tv.setText(groups.get(position));
            boolean selected = position == selectedGroup;
            tv.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#EEEEEE"));
            tv.setTextColor(selected ? Color.parseColor("#1E88E5") : Color.parseColor("#333333"));
            tv.setOnClickListener(v -> scrollToGroup(holder.getAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return groups.size();
        }
    }

    private class ItemAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public int getItemViewType(int position) {
            return items.get(position).isHeader ? 1 : 0;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(row(viewType == 1 ? 13 : 15));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            TextView tv = (TextView) holder.itemView;
            DefaultGroupedItem item = items.get(position);
            if (item.isHeader) {
                tv.setText(item.header);
                tv.setTextColor(Color.parseColor("#999999"));
            } else {
                tv.setText(item.info.getTitle() + "\n" + item.info.getContent());
                tv.setTextColor(Color.parseColor("#333333"));
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
