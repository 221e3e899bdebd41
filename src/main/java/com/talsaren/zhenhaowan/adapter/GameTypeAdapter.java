/*
 * Shows one section per game type: a title, a "more" control registered for child clicks, and a
 * nested three-column grid of at most six games. Each bind gives the nested grid a fresh
 * GameItemAdapter and layout manager. getLetterPosition lets an index jump to a section by its
 * name.
 */
package com.talsaren.zhenhaowan.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talsaren.zhenhaowan.R;
import com.talsaren.zhenhaowan.bean.SimpleGameBean;
import com.talsaren.zhenhaowan.bean.TypeResponseBean;

import java.util.ArrayList;
import java.util.List;

public class GameTypeAdapter extends BaseQuickAdapter<TypeResponseBean<SimpleGameBean>,BaseViewHolder> {
    public GameTypeAdapter(int layoutResId, @Nullable List<TypeResponseBean<SimpleGameBean>> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, TypeResponseBean<SimpleGameBean> item) {
        helper.setText(R.id.tv_type,item.getName());
        RecyclerView rv=helper.getView(R.id.rv_game);
        // A null list yields an empty grid. Lists longer than six are cut to their first six
        // entries, which fill two rows of three.
        if (item.getList()==null){
            rv.setAdapter(new GameItemAdapter(R.layout.item_game_simple,new ArrayList<>()));
        }else {
            if (item.getList().size() > 6) {
                // subList returns a view backed by the item's list, so the nested adapter sees
                // that list's first six elements rather than a copy.
                List<SimpleGameBean> subList = item.getList().subList(0, 6);
                rv.setAdapter(new GameItemAdapter(R.layout.item_game_simple, subList));
            } else {
                rv.setAdapter(new GameItemAdapter(R.layout.item_game_simple,item.getList()));
            }
        }
                helper.addOnClickListener(R.id.tv_more);
        rv.setLayoutManager(new GridLayoutManager(rv.getContext(),3));
    }
    /**
     * 获取Indexer的位置
     */
    public int getLetterPosition(String letter) {
        List<TypeResponseBean<SimpleGameBean>> data = this.getData();
        for (int index = 0; index < data.size(); index++) {
            if (data.get(index).getName().equals(letter)) {
                return index;
            }
        }

        return 0;

    }


}
