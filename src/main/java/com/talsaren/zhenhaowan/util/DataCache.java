/*
 * Process-wide singleton holding shared UI state: the cached gift and recommend lists, list
 * positions, a same-game flag, per-game install flags, and a width and height. clearAllCache
 * empties the two lists and the install flags but leaves the positions, the flag and the size
 * untouched.
 */
package com.talsaren.zhenhaowan.util;

import android.util.SparseBooleanArray;

import com.talsaren.zhenhaowan.bean.GameGIftsBean;
import com.talsaren.zhenhaowan.bean.GameRecommendBean;

import java.util.ArrayList;
import java.util.List;

public class DataCache {
    private List<GameGIftsBean.DataBean.GameGiftBean> list = new ArrayList<>();
    private List<GameRecommendBean.DataBean.ListBean> recommendData=new ArrayList<>();
    private int lastPosition = 0;
    private int clickPosition;
    private boolean hasSameGame;
    private static DataCache instance;

    private DataCache() {
    }

    public static DataCache getInstance() {
        return HolderClass.INSTANCE;
    }

    private static final class HolderClass {
        private static final DataCache INSTANCE = new DataCache();
    }

    public List<GameGIftsBean.DataBean.GameGiftBean> getList() {
        return list;
    }

    /**
     * Copies into the existing list instead of replacing it, so a reference taken from getList
     * stays valid and sees the new contents. A null argument throws NullPointerException.
     */
    public void setList(List<GameGIftsBean.DataBean.GameGiftBean> list) {
        this.list.clear();
        this.list.addAll(list);
    }

    public List<GameRecommendBean.DataBean.ListBean> getRecommendData() {
        return recommendData;
    }

    /**
     * Uses the same copy-in behaviour as setList.
     */
    public void setRecommendData(List<GameRecommendBean.DataBean.ListBean> recommendData) {
        this.recommendData.clear();
        this.recommendData.addAll(recommendData);
    }

    public int getLastPosition() {
        return lastPosition;
    }

    public void setLastPosition(int lastPosition) {
        this.lastPosition = lastPosition;
    }

    public int getClickPosition() {
        return clickPosition;
    }

    public void setClickPosition(int clickPosition) {
        this.clickPosition = clickPosition;
    }

    public void clearAllCache(){
        recommendData.clear();
        list.clear();
        installedGames.clear();
    }

    public boolean hasSameGame() {
        return hasSameGame;
    }

    public void setHasSameGame(boolean hasSameGame) {
        this.hasSameGame = hasSameGame;
    }

    /**
     * Keyed by game id; SparseBooleanArray stores int keys without boxing.
     */
    private SparseBooleanArray installedGames = new SparseBooleanArray();

    public boolean isGameNeverInstalled(int gameId){
        // Returns the flag last stored by setInstalledGames for this id, or false when none was
        // stored.
        return installedGames.get(gameId);
    }

    public void setInstalledGames(int gameId, boolean installed){
        installedGames.put(gameId, installed);
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    private int width;
    private int height;

}
