package com.qmuiteam.qmui.arch;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Stand-in for QMUI's arch module (not served): the base activity of the app's screens. The app
 * calls nothing of it beyond what AppCompatActivity gives.
 */
public class QMUIActivity extends AppCompatActivity {
}
