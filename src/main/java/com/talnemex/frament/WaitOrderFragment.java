package com.talnemex.frament;

import com.talnemex.base.BaseFrament;

public class WaitOrderFragment extends BaseFrament {
}
