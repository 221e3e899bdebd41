package com.talsaren.zhenhaowan.detail;

import static org.junit.Assert.assertTrue;

import com.talsaren.zhenhaowan.DebugDump;
import com.talsaren.zhenhaowan.ui.games.detail.GameDetailFragment;

import org.junit.Test;

public class GameDetailTest extends DetailTestBase {

    @Test
    public void openDetail() {
        GameDetailFragment detail = openDetailFromHome("青云剑歌");
        StringBuilder sb = new StringBuilder();
        DebugDump.dump(detail.getView(), "", sb);
        System.out.println(sb);
        System.out.println(texts(detail.getView()));
    }
}
