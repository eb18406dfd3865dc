/*
 * An empty AppCompatActivity subclass that adds no behaviour of its own.
 */
package com.sydenex.qmmg2.tjz.base;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
