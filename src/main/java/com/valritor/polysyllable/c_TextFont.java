package com.valritor.polysyllable;

/**
 * The font type the tutorial callouts are given; c_BitmapFont.m_Load makes every font one.
 */
class c_TextFont extends c_BitmapFont{
}
