/*
 * Shows a paged list of withdrawal records of one type. The view model owns the page number and
 * the request. This fragment resets or advances the page before each request and merges each
 * answer into its own records list, which the adapter reads directly. An answer for page 1
 * replaces the list and later pages append, so refresh and load-more must set the page before
 * calling requestWithdrawRecord.
 */
package com.daltalin.gm.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.daltalin.gm.bean.WithdrawRecordBean;
import com.daltalin.gm.databinding.FragmentWithdrawalRecordBinding;
import com.daltalin.gm.viewmodel.WithdrawRecordViewModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Withdraw records, 10 a page: pull to refresh reloads page 1, loading more asks for the next
 * page. The "no record" views show while the list is empty. The back image finishes activity.
 */
public class WithdrawalRecordFragment extends Fragment {
    public Activity activity;
    public FragmentWithdrawalRecordBinding binding;
    public WithdrawRecordViewModel viewModel;
    public final List<WithdrawRecordBean.Record> records = new ArrayList<>();
    /** The record type asked for, from the argument "type". */
    public int type;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        activity = getActivity();
        // Without arguments the type is 0.
        type = getArguments() != null ? getArguments().getInt("type") : 0;
        binding = FragmentWithdrawalRecordBinding.inflate(inflater, container, false);
        // Gives the layout's data binding access to this fragment.
        binding.setFragment(this);
        binding.recycler.setAdapter(new RecordAdapter());
        // Scoped to this fragment, so the page number lives as long as the fragment rather than
        // its view.
        viewModel = new ViewModelProvider(this).get(WithdrawRecordViewModel.class);
        RefreshLayout refreshLayout = binding.refreshLayout;
        // Observed with the view's lifecycle, so answers stop arriving once the view is destroyed.
        viewModel.getWithdrawRecordLiveData().observe(getViewLifecycleOwner(), bean -> {
            // Page 1 means a refresh or the first load, so older rows are dropped. A null list
            // adds nothing but still ends the spinners and updates the empty views.
            if (viewModel.getPage() == 1) records.clear();
            if (bean.getList() != null) records.addAll(bean.getList());
            binding.recycler.getAdapter().notifyDataSetChanged();
            // Both are ended whichever action started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            int empty = records.isEmpty() ? View.VISIBLE : View.GONE;
            binding.withdrawalNoIcon.setVisibility(empty);
            binding.withdrawalNoText.setVisibility(empty);
        });
        refreshLayout.setOnRefreshListener(layout -> {
            viewModel.setPage(1);
            viewModel.requestWithdrawRecord(type);
        });
        refreshLayout.setOnLoadMoreListener(layout -> {
            // Example: after pages 1 and 2 have loaded, the page becomes 3 and its rows are
            // appended.
            viewModel.setPage(viewModel.getPage() + 1);
            viewModel.requestWithdrawRecord(type);
        });
        // First load, using whatever page the view model holds at this point.
        viewModel.requestWithdrawRecord(type);
        return binding.getRoot();
    }

    private class RecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView view = new TextView(parent.getContext());
            // Padding values are in pixels, not dp.
            view.setPadding(32, 24, 32, 24);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Each row shows title and money on one line, then time and status on the next. Java
            // concatenation prints a null field as "null".
            WithdrawRecordBean.Record record = records.get(position);
            ((TextView) holder.itemView).setText(record.getTitle() + "  " + record.getMoney() + "\n" + record.getTime() + "  " + record.getStatus());
        }

        @Override
        public int getItemCount() {
            return records.size();
        }
    }
}
