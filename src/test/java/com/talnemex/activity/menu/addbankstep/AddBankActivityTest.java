/*
 * One Robolectric test walks the bank card screens in order, each click starting the next one via
 * launchNext. The phone number typed on the second screen is expected to reappear on the
 * validation screen. The code typed there is taken from the backend for that phone, and the finish
 * screen's title button closes it.
 */
package com.talnemex.activity.menu.addbankstep;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;

import org.junit.Test;

public class AddBankActivityTest extends BaseRobolectric {

    /** Bank card steps: holder's name, the card's phone, an SMS code sent to it, finish. */
    @Test
    public void addsABankCardStepByStep() throws Exception {
        loginAs("13800000001");
        AddBankActivity name = launch(AddBankActivity.class);
        type(name, R.id.et_bank_user_name, "王大力");
        name.findViewById(R.id.rl_add_bank_next).performClick();
        AddBankDetailActivity phone = launchNext(AddBankDetailActivity.class);
        type(phone, R.id.et_bank_card_phone, "13800000001");
        phone.findViewById(R.id.rl_add_bank_detail_next).performClick();
        AddBankValidActivity valid = launchNext(AddBankValidActivity.class);
        assertEquals("13800000001", text(valid, R.id.tv_addbank_tel));

        valid.findViewById(R.id.btn_addbank_get_code).performClick();
        waitForToast("验证码已发送到你手机");
        // The SMS code is read from the backend's record for this phone after the send toast
        // appears, so the test never fixes a code in advance.
        type(valid, R.id.et_add_bank_valid, backend.smsCode("13800000001"));
        valid.findViewById(R.id.rl_add_bank_valid_next).performClick();
        AddBankFinishActivity finish = launchNext(AddBankFinishActivity.class);
        assertEquals("完成", text(finish, R.id.title_right_tv));
        finish.findViewById(R.id.title_right_rl).performClick();
        // The title button labelled "完成" finishes the last screen instead of starting another.
        assertTrue(finish.isFinishing());
    }
}
