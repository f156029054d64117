/*
 * Builds the row view for each node of a TreeNode tree and gives all rows single selection through
 * static state. Each createNodeView registers a ViewItem in the static viewList and expands its
 * node. A click walks that list, toggles the clicked row's marker and hides all the others. When a
 * row becomes selected, its id, text and dir_id are stored in the static id and item for other
 * code to read. Because these fields are static, every holder instance shares them, and this class
 * never removes entries from viewList.
 */
package com.peltelor.browser.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.browser.R;
import com.peltelor.browser.activity.FolderSelectActivity;
import com.unnamed.b.atv.model.TreeNode;

import java.util.ArrayList;
import java.util.List;

public class IconTreeItemHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {
    private TextView tvValue;
    /**
     * Grows by one entry per created node view. Entries from trees shown earlier stay in it and
     * still take part in the click loop.
     */
    public static List<IconTreeItemHolder.ViewItem> viewList = new ArrayList<>();
    /**
     * Id of the most recently selected row. It is null until the first selection and is left
     * unchanged when a row is deselected.
     */
    public static Integer id = null;
    /**
     * Same lifetime as id: it is written only when a row becomes selected, so it keeps the last
     * choice after a deselection.
     */
    public static FolderSelectActivity.returnDate item = new FolderSelectActivity.returnDate();

    public IconTreeItemHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(final TreeNode node, IconTreeItem value) {
        final LayoutInflater inflater = LayoutInflater.from(context);
        final View view = inflater.inflate(R.layout.layout_icon_node, null, false);
        tvValue = (TextView) view.findViewById(R.id.tv_download);
        tvValue.setText(value.text);

        IconTreeItemHolder.ViewItem up = new IconTreeItemHolder.ViewItem();
        up.setId(value.id);
        up.setView(view);
        // The iv_arrows image serves as the selection marker whose visibility the click handler
        // toggles.
        up.setSelect((ImageView) view.findViewById(R.id.iv_arrows));
        up.setNode(node);
        viewList.add(up);

        // 默认展开
        node.setExpanded(true);
        view.setOnClickListener(v -> {
            for (int i = 0; i < viewList.size(); i++) {
                // Matching is by id, so rows that share an id toggle together. Every non-matching
                // row is deselected, which leaves at most one id selected.
                if (viewList.get(i).getId() == value.id) {
                    if (viewList.get(i).isSelect) {
                        viewList.get(i).isSelect = false;
                        viewList.get(i).getSelect().setVisibility(View.GONE);
                     } else {
                        viewList.get(i).isSelect = true;
                        viewList.get(i).getSelect().setVisibility(View.VISIBLE);
                        id = viewList.get(i).getId();
                        item.setId(value.id);
                        item.setName(value.text);
                        item.setDir_id(value.dir_id);
                    }
                } else {
                    viewList.get(i).isSelect = false;
                    viewList.get(i).getSelect().setVisibility(View.GONE);
                }
            }
        });
        return view;
    }

    /**
     * Left empty, so expanding or collapsing a node changes nothing in this row's view.
     */
    @Override
    public void toggle(boolean active) {
        // do nothing
    }

    /**
     * Value carried by each TreeNode: id is the key the click handler matches on, text is the
     * label, and dir_id is copied into item on selection.
     */
    public static class IconTreeItem {
        public int id;
        public String text;
        public int dir_id;

        public IconTreeItem(int id, String text, int dir_id) {
            this.id = id;
            this.text = text;
            this.dir_id = dir_id;
        }
    }


    /**
     * Links a node id to its inflated row, its marker image and its TreeNode. isSelect mirrors
     * whether the marker is visible.
     */
    public static class ViewItem {
        public int id;
        public View view;
        public ImageView select;
        public TreeNode node;
        public boolean isSelect = false;

        /**
         * Lets equals reject objects of a subclass that overrides this method, which keeps
         * equality symmetric.
         */
        protected boolean canEqual(final Object other) {
            return other instanceof ViewItem;
        }

        /**
         * Compares id, marker, view and node, checking the marker twice. isSelect is not compared,
         * so rows that differ only in selection are equal.
         */
        @Override
        public boolean equals(final Object o) {
            if (o == this) {
                return true;
            }
            if (!(o instanceof ViewItem)) {
                return false;
            }
            ViewItem other = (ViewItem) o;
            if (!other.canEqual(this)) {
                return false;
            }
            if (getId() != other.getId()) {
                return false;
            }
            ImageView thisSelect = getSelect();
            ImageView otherSelect = other.getSelect();
            if (thisSelect == null ? otherSelect != null : !thisSelect.equals(otherSelect)) {
                return false;
            }
            View thisView = getView();
            View otherView = other.getView();
            if (thisView == null ? otherView != null : !thisView.equals(otherView)) {
                return false;
            }
            ImageView thisSelectAgain = getSelect();
            ImageView otherSelectAgain = other.getSelect();
            if (thisSelectAgain == null ? otherSelectAgain != null : !thisSelectAgain.equals(otherSelectAgain)) {
                return false;
            }
            TreeNode thisNode = getNode();
            TreeNode otherNode = other.getNode();
            if (thisNode == null ? otherNode != null : !thisNode.equals(otherNode)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Hashes the same fields as equals, using multiplier 59 and 43 for null. For id 3 with
            // every reference null, the start is 62, then 62*59+43 = 3701, and so on for each
            // field.
            int result = getId() + 59;
            ImageView thisSelect = getSelect();
            result = result * 59 + (thisSelect == null ? 43 : thisSelect.hashCode());
            View thisView = getView();
            result = result * 59 + (thisView == null ? 43 : thisView.hashCode());
            ImageView thisSelectAgain = getSelect();
            result = result * 59 + (thisSelectAgain == null ? 43 : thisSelectAgain.hashCode());
            TreeNode thisNode = getNode();
            return result * 59 + (thisNode != null ? thisNode.hashCode() : 43);
        }

        public void setId(final int id) {
            this.id = id;
        }

        public void setNode(final TreeNode node) {
            this.node = node;
        }

        public void setSelect(final ImageView select) {
            this.select = select;
        }

        public void setView(final View view) {
            this.view = view;
        }

        @Override
        public String toString() {
            return "IconTreeItemHolder.ViewItem(id=" + getId() + ", view=" + getView() + ", select=" + getSelect()
                    + ", node=" + getNode() + ", isSelect=" + getSelect() + ")";
        }

        public int getId() {
            return id;
        }

        public View getView() {
            return view;
        }

        public ImageView getSelect() {
            return select;
        }

        public TreeNode getNode() {
            return node;
        }
    }
}
