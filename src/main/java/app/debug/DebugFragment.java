/*
 * Debug screen that lists fixed amounts and one free-input row below a count label. Each row's
 * minus and plus buttons pass the row's text to onInputChanged, with a minus sign in front for
 * minus. For non-empty text, onInputChanged schedules a label refresh two seconds later. The label
 * shows its prefix followed by getCountText, which returns an empty string here. ItemAdapter's
 * view types decide which of two row layouts each entry inflates.
 */
package app.debug;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DebugFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    public TextView countView;

    public DebugFragment() {
        // Required empty public constructor
    }

    /**
     * Only the length is checked. The minus button always passes this test, since "-" plus even
     * empty text has length 1, while plus with empty text does nothing.
     */
    public void onInputChanged(String input) {
        if (input.length() > 0) {
            refreshCount(2000);
        }
    }

    /**
     * The trailing "input" entry gets the custom row layout through getItemViewType; the other
     * entries are labels for fixed amounts.
     */
    public String[] getItems() {
        return new String[]{"1", "10", "100", "1000", "10000", "100000", "input"};
    }

    public int getLayoutId() {
        return LayoutIds.debug_frame_layout_common;
    }

    /**
     * A positive delay posts one re-entry with zero delay, so the text is set once after dur
     * milliseconds; zero or a negative delay sets it at once. Example: refreshCount(2000) waits
     * two seconds and then runs refreshCount(0).
     */
    public void refreshCount(int dur) {
        if (dur <= 0) {
            countView.setText("数量:" + getCountText());
        } else {
            // new Handler() binds to the calling thread's Looper, which is the main thread for
            // button clicks, so the delayed update runs on the thread that owns the views.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshCount(0);
                }
            }, dur);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            getArguments().getString(ARG_PARAM1);
            getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(getLayoutId(), container, false);
        countView = rootView.findViewById(ViewIds.debug_id_info);
        // countView must be assigned before this first refresh, which writes the label
        // immediately.
        refreshCount(0);
        RecyclerView rv = rootView.findViewById(ViewIds.debug_id_listview);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        ItemAdapter ad = new ItemAdapter(getItems());
        rv.setAdapter(ad);
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public String getCountText() {
        return "";
    }


    public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {
        public String[] items;

        public ItemAdapter(String[] items) {
            this.items = items;
        }


        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            int rId = LayoutIds.debug_item_comon;
            // Type 2 comes from getItemViewType for entries ending in "input"; every other type
            // uses the common layout.
            if (viewType == 2) {
                rId = LayoutIds.debug_item_custom;
            }
            View view = LayoutInflater.from(parent.getContext()).inflate(rId, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            // For the input row this writes "input" into the row's label, but only if that layout
            // has one.
            String text = items[position];
            holder.setText(text);
        }

        @Override
        public int getItemCount() {
            return items.length;
        }

        @Override
        public int getItemViewType(int position) {
            if (items[position].endsWith("input")) {
                return 2;
            } else {
                return 1;
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView label;
            public final EditText input;
            public final Button minusButton;
            public final Button plusButton;

            public ItemViewHolder(View rootView) {
                super(rootView);
                // findViewById returns null for ids that the inflated layout lacks, which is why
                // getText and setText check label and input before use.
                label = rootView.findViewById(ViewIds.debug_id_tv);
                input = rootView.findViewById(ViewIds.debug_id_edit);
                minusButton = rootView.findViewById(ViewIds.debug_id_sub);
                plusButton = rootView.findViewById(ViewIds.debug_id_add);
                minusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onInputChanged("-" + getText());
                    }
                });
                plusButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onInputChanged(getText());
                    }
                });

            }

            /**
             * The label takes precedence when present, so typed text is read only from a layout
             * that has no label; with neither view the result is an empty string.
             */
            public String getText() {
                if (label != null) {
                    return (String) label.getText();
                }
                if (input != null) {
                    return input.getText().toString();
                }
                return "";
            }

            public void setText(String text) {
                if (label != null) {
                    label.setText(text);
                }
            }
        }

    }
}
