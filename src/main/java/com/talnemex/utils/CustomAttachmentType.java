/*
 * Integer constants 1 to 4, each tagging one custom attachment kind.
 */
package com.talnemex.utils;

public interface CustomAttachmentType {

    /**
     * 猜拳
     */
    int Guess = 1;
    /**
     * 阅后即焚
     */
    int SnapChat = 2;
    /**
     * 贴图表情
     */
    int Sticker = 3;
    int RTS = 4;
}
