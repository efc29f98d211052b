/*
 * Drives the address list and detail screens end to end. The first test adds two addresses, edits
 * one and deletes the default, checking list order and row text after each server round trip. The
 * second walks the detail form's checks one missing field at a time. The private helpers work as a
 * pair: fill opens a fresh detail screen from the list, and save waits for that screen to finish
 * and then restarts the list so it reloads before the next add.
 */
package com.my.meiyouapp.ui.user.address;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.my.meiyouapp.R;
import com.my.meiyouapp.ui.user.address.detail.MallAddressDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import shopserver.ShopServer;

/** 收货地址管理：新增、修改、删除、默认；详情页的输入检查。 */
public class AddressTest extends Screens {

    @Test
    public void addsEditsAndDeletesAddresses() throws Exception {
        loginAs("13800000003", "333333");
        MallAddressActivity list = fromMe(3, MallAddressActivity.class);
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        save(fill(list, "王芳", "13800000003", 0, "玄武路1号", false), "添加成功", list);
        save(fill(list, "王芳门店", "13900000009", 2, "天河路2号", true), "添加成功", list);
        // Waiting on the item count, not on the toast, makes sure the restarted list has reloaded
        // both rows before row 1 is clicked.
        idleUntil(() -> rv.getAdapter().getItemCount() == 2);
        // 默认地址排在前面：改第二行（先加的那条）
        row(rv, 1).performClick();
        MallAddressDetailActivity edit = next(list, MallAddressDetailActivity.class);
        type(edit, R.id.consignee_detail_address, "玄武路9号");
        save(edit, "修改成功", list);
        // Only the street changes, so the row keeps the region picked for province 0 and shows it
        // joined with the new street.
        idleUntil(() -> rows(rv).get(1).contains("江苏省南京市玄武区玄武路9号"));
        // 删除默认地址，剩下的一条成为默认
        row(rv, 0).findViewById(R.id.txt_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sure_not_cancel).performClick();
        waitToast("删除成功");
        idleUntil(() -> rv.getAdapter().getItemCount() == 1);
        // The single remaining row lists the name, the phone, the default label, the full address
        // and the delete action, in that order.
        assertEquals(Arrays.asList(Arrays.asList("王芳", "13800000003", "默认", "江苏省南京市玄武区玄武路9号", "删除")), rows(rv));
    }

    @Test
    public void detailChecksFieldsInOrder() throws Exception {
        loginAs("13800000003", "333333");
        MallAddressActivity list = fromMe(3, MallAddressActivity.class);
        list.findViewById(R.id.add_card).performClick();
        MallAddressDetailActivity d = next(list, MallAddressDetailActivity.class);
        View save = d.findViewById(R.id.enter_next);
        clickToast(save, "请输入收货人姓名");
        type(d, R.id.consignee_name_input, "王芳");
        clickToast(save, "请输入收货人手机号码");
        type(d, R.id.consignee_phone_input, "13800000003");
        clickToast(save, "请选择收货人所属区域");
        pickRegion(d, 1);
        assertEquals("浙江省-杭州市-上城区", text(d, R.id.consignee_address_info));
        clickToast(save, "请输入收货人街道地址");
        // No save request reached the server while any check was failing, so every check runs
        // before the call.
        assertEquals(0, ShopServer.hits("Address/addAddress"));
    }

    /** 从列表“新增地址”打开详情并填好。 */
    private static MallAddressDetailActivity fill(MallAddressActivity list, String name, String phone, int province, String street, boolean isDefault) {
        // Each call opens a new detail screen through the add button, so fill must follow a save
        // that has returned to the list.
        list.findViewById(R.id.add_card).performClick();
        MallAddressDetailActivity d = next(list, MallAddressDetailActivity.class);
        fillAddress(d, name, phone, province, street);
        if (isDefault) tap(d.findViewById(R.id.collect_select_icon));
        return d;
    }

    /**
     * Clicks save and expects the given toast, waits until the detail screen is finishing, then
     * replays a restart on the list as if returning from the detail screen.
     */
    private static void save(MallAddressDetailActivity d, String toast, MallAddressActivity list) {
        clickToast(d.findViewById(R.id.enter_next), toast);
        idleUntil(d::isFinishing);
        back(list);
    }
}
