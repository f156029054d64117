/*
 * Declares each bottom menu entry with its grid position (row, index) and its MenuItem, and checks
 * the positions when the enum loads. MainBottomMenu reads the positions to lay out the grid, and
 * getMenuItemByRowAndIndex maps a position back to its constant. So the row and index given here
 * decide both where an item appears and which constant a slot resolves to.
 */
package com.peltelor.browser.view.TimoMenu;

import com.peltelor.browser.R;

import java.util.HashMap;
import java.util.Map;

public enum MenuItemEnum {

    BookMark(
            0,
            0,
            new MenuItem("书签",R.drawable.star,R.drawable.star_selected)
    ),
    History(
            0,
            1,
            new MenuItem("历史记录",R.drawable.clock_normal,R.drawable.clock_selected)
    ),
    NightMode(
            0,
            2,
            new MenuItem("夜间模式", R.drawable.moon_normal,R.drawable.moon_selected)
    ),
    /**
     * Passes the night images explicitly, in the same swapped order that the three-argument
     * constructor would produce.
     */
    NotImg(
            0,
            3,
            new MenuItem("无图模式",R.drawable.pic_normal,R.drawable.pic_selected,R.drawable.pic_selected,R.drawable.pic_normal)
    ),
    ViewCodeSource(
            1,
            0,
            new MenuItem("查看源码",R.drawable.view_code_black,R.drawable.view_code_blue)
    ),
    VideoDownload(
            1,
            1,
            new MenuItem("视频下载",R.drawable.video_download,R.drawable.video_download_select)
    ),
    DownloadManage(
            1,
            2,
            new MenuItem("下载管理",R.drawable.dl_normal,R.drawable.dl_selected)
    ),
    LockScreen(
            1,
            3,
            new MenuItem("密码锁屏",R.drawable.lock_black,R.drawable.lock_blue)
    ),
    IncognitoMode(
            2,
            0,
            new MenuItem("无痕模式",R.drawable.traceless_eye_close_black,R.drawable.traceless_eye_close_blue)
    ),
    textSize(
            2,
            1,
            new MenuItem("文字大小",R.drawable.text_size,R.drawable.text_size_b)
    ),

    desktop(
            2,
            2,
            new MenuItem("桌面版",R.drawable.desktop,R.drawable.desktop_select)
    ),
    windowPlay(
            2,
            3,
            new MenuItem("窗口播放",R.drawable.window_play,R.drawable.window_play_select)
    ),
    print(
            3,
            0,
            new MenuItem("打印",R.drawable.print,R.drawable.print_select)
    ),
    recognition(
            3,
            1,
            new MenuItem("一键识图",R.drawable.imge_recognition,R.drawable.imge_recognition_select)
    ),
    CheckUpdate(
            3,
            2,
            new MenuItem("检查更新",R.drawable.update_normal,R.drawable.update_selected)
    ),
    About(
            3,
            3,
            new MenuItem("关于",R.drawable.blub_normal,R.drawable.blub_selected)
    )
;


    private final int row;
    private final int index;
    private final MenuItem bottomMenuItem;

    static {
        // For each row, the map holds the index of the most recently seen constant in that row. A
        // constant whose index equals that stored value throws IllegalArgumentException, which
        // fails the enum's initialization.
        Map<Integer,Integer> temp = new HashMap<>();
        MenuItemEnum[] values = MenuItemEnum.values();
        for (MenuItemEnum value : values) {
            int row = value.row;
            int index = value.index;
            Integer hashIndex = temp.getOrDefault(row, -1);
            if (Integer.valueOf(index).equals(hashIndex)) {
                throw new IllegalArgumentException("该 row " + row + " index ["+index+"] 已经被占用");
            }else {
                temp.put(row,index);
            }

        }
    }

    MenuItemEnum(final int row,final int index,final MenuItem bottomMenuItem){
        this.row = row;
        this.index = index;
        this.bottomMenuItem = bottomMenuItem;
    };


    public int getRow() {
        return row;
    }

    public int getIndex() {
        return index;
    }

    public MenuItem getBottomMenuItem() {
        return bottomMenuItem;
    }


    /**
     * Scans all constants in declaration order and returns the first one at this position. It
     * throws IllegalArgumentException when no constant has that position, so callers must pass an
     * occupied slot.
     */
    public static MenuItemEnum getMenuItemByRowAndIndex(int row ,int index){
        for (MenuItemEnum menuItemEnum : MenuItemEnum.values()) {
            if (menuItemEnum.row == row && menuItemEnum.index == index) {
                return menuItemEnum;
            }
        }
        throw new IllegalArgumentException("不存在该item,请检查代码");
    }




}
