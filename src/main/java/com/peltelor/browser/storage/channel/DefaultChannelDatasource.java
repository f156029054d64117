/*
 * Seeds channel storage with a fixed list of 22 feed channels. Each new instance builds one
 * ChannelEntity per channel, pairing a label with the code held by the nested CpuChannel enum. It
 * then hands the list to the given ChannelDatasource on a new background thread. SpinnerItem is a
 * separate label-plus-channel holder whose channel type is MainActivity.CpuChannel, not the enum
 * declared here.
 */
package com.peltelor.browser.storage.channel;

import com.peltelor.browser.main.MainActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DefaultChannelDatasource {

    /**
     * Each constant carries an int code that addDefault copies into ChannelEntity.value; only that
     * code is stored, not the constant's name. All 22 constants are used exactly once in
     * addDefault.
     */
    public enum CpuChannel {
        CHANNEL_ALL_RECOMMEND(1022),
        CHANNEL_ALL_RECREATION(1001),
        CHANNEL_HOT(1081),
        CHANNEL_ALL_HEALTH(1043),
        CHANNEL_ALL_MILITARY(1012),
        CHANNEL_ALL_INFANT(1042),
        CHANNEL_ALL_LIVE(1035),
        CHANNEL_ALL_GAME(1040),
        CHANNEL_ALL_AUTOMOBILE(1007),
        CHANNEL_ALL_FINANCE(1006),
        CHANNEL_ALL_SCIENCE(1013),
        CHANNEL_ALL_HOTSPOT(1021),
        CHANNEL_ALL_FUNNY(1025),
        CHANNEL_ALL_SPORTS(1002),
        CHANNEL_ALL_FASHION(1009),
        CHANNEL_ALL_WOMAN(1034),
        CHANNEL_ALL_LOCAL(1080),



        CHANNEL_ALL_WATCHING_FOCUS(1047),
        CHANNEL_ALL_CARTOON(1055),
        CHANNEL_ALL_CULTURE(1036),
        CHANNEL_ALL_PHONE(1005),
        CHANNEL_ALL_HOUSE_PROPERTY(1008),

        ;

        CpuChannel(int value) {
            this.value = value;
        }

        /**
         * Read directly by addDefault, which can reach the private field because the enum is
         * nested in this class.
         */
        private int value;

        public int getValue() {
            return value;
        }
    }

    /**
     * Pairs a display label with a MainActivity.CpuChannel; toString returns only the label, so
     * anything that renders the item through toString shows the text.
     */
    public static class SpinnerItem {
        String text;

        MainActivity.CpuChannel channel;

        public String getText() {
            return text;
        }

        public SpinnerItem(String text, MainActivity.CpuChannel channel) {
            this.text = text;
            this.channel = channel;
        }

        @Override
        public String toString() {
            return text;
        }

        public MainActivity.CpuChannel getChannel() {
            return channel;
        }

    }

    private ChannelDatasource channelDatasource;

    /**
     * Every construction calls addDefault, so each new instance queues another insertBatch call
     * with the full default list.
     */
    public DefaultChannelDatasource(ChannelDatasource channelDatasource) {
        this.channelDatasource = channelDatasource;
        addDefault();
    }

    public void addDefault() {
        List<ChannelEntity> channelEntityList = new ArrayList<>();
        // The arguments are label, channel code, is_select 0 and sort. Sort runs from 1 to 22 in
        // list order, so the DAO's read ordered by sort returns channels in this sequence; for
        // example, the row with sort 2 comes second. Each row gets its own pair of Date objects
        // for creation and edit time.
        ChannelEntity channelEntity01 = new ChannelEntity("热门", CpuChannel.CHANNEL_ALL_RECOMMEND.value, 0, 1, new Date(), new Date());
        ChannelEntity channelEntity02 = new ChannelEntity("娱乐", CpuChannel.CHANNEL_ALL_RECREATION.value, 0, 2, new Date(), new Date());
        ChannelEntity channelEntity03 = new ChannelEntity("热讯", CpuChannel.CHANNEL_HOT.value, 0, 3, new Date(), new Date());
        ChannelEntity channelEntity04 = new ChannelEntity("健康", CpuChannel.CHANNEL_ALL_HEALTH.value, 0, 4, new Date(), new Date());
        ChannelEntity channelEntity05 = new ChannelEntity("军事", CpuChannel.CHANNEL_ALL_MILITARY.value, 0, 5, new Date(), new Date());
        ChannelEntity channelEntity06 = new ChannelEntity("母婴", CpuChannel.CHANNEL_ALL_INFANT.value, 0, 6, new Date(), new Date());
        ChannelEntity channelEntity07 = new ChannelEntity("生活",CpuChannel.CHANNEL_ALL_LIVE.value, 0, 7, new Date(), new Date());
        ChannelEntity channelEntity08 = new ChannelEntity("游戏",CpuChannel.CHANNEL_ALL_GAME.value, 0, 8, new Date(), new Date());
        ChannelEntity channelEntity09 = new ChannelEntity("汽车", CpuChannel.CHANNEL_ALL_AUTOMOBILE.value, 0, 9, new Date(), new Date());
        ChannelEntity channelEntity10 = new ChannelEntity("财经", CpuChannel.CHANNEL_ALL_FINANCE.value, 0, 10, new Date(), new Date());
        ChannelEntity channelEntity11 = new ChannelEntity("科技", CpuChannel.CHANNEL_ALL_SCIENCE.value, 0, 11, new Date(), new Date());
        ChannelEntity channelEntity12 = new ChannelEntity("热点", CpuChannel.CHANNEL_ALL_HOTSPOT.value, 0, 12, new Date(), new Date());
        ChannelEntity channelEntity13 = new ChannelEntity("搞笑",CpuChannel.CHANNEL_ALL_FUNNY.value, 0, 13, new Date(), new Date());
        ChannelEntity channelEntity14 = new ChannelEntity("体育",CpuChannel.CHANNEL_ALL_SPORTS.value, 0, 14, new Date(), new Date());
        ChannelEntity channelEntity15 = new ChannelEntity("时尚",CpuChannel.CHANNEL_ALL_FASHION.value, 0, 15, new Date(), new Date());
        ChannelEntity channelEntity16 = new ChannelEntity("女人",CpuChannel.CHANNEL_ALL_WOMAN.value, 0, 16, new Date(), new Date());
        ChannelEntity channelEntity17 = new ChannelEntity("本地",CpuChannel.CHANNEL_ALL_LOCAL.value, 0, 17, new Date(), new Date());
        ChannelEntity channelEntity18 = new ChannelEntity("看点", CpuChannel.CHANNEL_ALL_WATCHING_FOCUS.value, 0, 18, new Date(), new Date());
        ChannelEntity channelEntity19 = new ChannelEntity("动漫", CpuChannel.CHANNEL_ALL_CARTOON.value, 0, 19, new Date(), new Date());
        ChannelEntity channelEntity20 = new ChannelEntity("文化", CpuChannel.CHANNEL_ALL_CULTURE.value, 0, 20, new Date(), new Date());
        ChannelEntity channelEntity21 = new ChannelEntity("手机", CpuChannel.CHANNEL_ALL_PHONE.value, 0, 21, new Date(), new Date());
        ChannelEntity channelEntity22 = new ChannelEntity("房产", CpuChannel.CHANNEL_ALL_HOUSE_PROPERTY.value, 0, 22, new Date(), new Date());

        // Added in the same order as their sort values.
        channelEntityList.add(channelEntity01);
        channelEntityList.add(channelEntity02);
        channelEntityList.add(channelEntity03);
        channelEntityList.add(channelEntity04);
        channelEntityList.add(channelEntity05);
        channelEntityList.add(channelEntity06);
        channelEntityList.add(channelEntity07);
        channelEntityList.add(channelEntity08);
        channelEntityList.add(channelEntity09);
        channelEntityList.add(channelEntity10);
        channelEntityList.add(channelEntity11);
        channelEntityList.add(channelEntity12);
        channelEntityList.add(channelEntity13);
        channelEntityList.add(channelEntity14);
        channelEntityList.add(channelEntity15);
        channelEntityList.add(channelEntity16);
        channelEntityList.add(channelEntity17);
        channelEntityList.add(channelEntity18);
        channelEntityList.add(channelEntity19);
        channelEntityList.add(channelEntity20);
        channelEntityList.add(channelEntity21);
        channelEntityList.add(channelEntity22);

        // The insert runs on a new thread, so the constructor returns at once. A read started
        // right after may find the rows not yet written, and an exception from insertBatch
        // surfaces on that thread, not to the caller.
        new Thread(()-> channelDatasource.insertBatch(channelEntityList)).start();
    }
}
