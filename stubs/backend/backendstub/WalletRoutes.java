// Stands in for the app's backend: the wallet. A user's balance (User.usableAmount) is the sum of the rewards
// credited to it ("rewards" rows: WalletDetailEntity fields + "_owner"; InviteRoutes.reward credits one per
// friend who signs up with the user's invite code) less its withdrawals ("bills" rows: WithdrawHistoryEntity
// and WithdrawResultEntity fields + "_owner"). pay/getAccount answers the balance, pay/listReward the rewards
// of a month, pay/withdrawCash takes a withdrawal to the bound WeChat (at least 2, signed as util.SignUtils
// signs: MD5 of the sorted "key=value" pairs, no key), pay/listBill and pay/getCashInState the withdrawals.
package backendstub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class WalletRoutes {
    private static final int PAGE_SIZE = 20;
    /** The smallest withdrawal (WithdrawActivity refuses less, too). */
    private static final double MIN_WITHDRAW = 2.0;
    /** How long WeChat takes to pay a withdrawal out: its expected arrival time. */
    private static final long ARRIVAL_DELAY = 2L * 60 * 60 * 1000;

    private WalletRoutes() {
    }

    static void register() {
        BackendServer.on("pay/getAccount", WalletRoutes::account);
        BackendServer.on("pay/listReward", WalletRoutes::rewards);
        BackendServer.on("pay/withdrawCash", WalletRoutes::withdraw);
        BackendServer.on("pay/listBill", WalletRoutes::bills);
        BackendServer.on("pay/getCashInState", WalletRoutes::bill);
    }

    /** WalletMoneyEntity: the caller's balance and when it last changed. */
    private static Object account(Call call) {
        JsonObject account = new JsonObject();
        account.addProperty("usableAmount", call.user.usableAmount);
        long updateTime = call.user.createTime;
        for (String table : new String[]{"rewards", "bills"}) {
            for (JsonObject row : Store.rowsWhere(table, "_owner", call.user.userToken)) {
                updateTime = Math.max(updateTime, row.get("updateTime").getAsLong());
            }
        }
        account.addProperty("updateTime", updateTime);
        return account;
    }

    /** {pageNo, year, month}: the caller's rewards credited in that month, newest first. */
    private static Object rewards(Call call) {
        int year = (int) call.num("year", 0);
        int month = (int) call.num("month", 0);
        List<JsonObject> rows = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (JsonObject row : Store.rowsWhere("rewards", "_owner", call.user.userToken)) {
            calendar.setTimeInMillis(row.get("updateTime").getAsLong());
            if (calendar.get(Calendar.YEAR) == year && calendar.get(Calendar.MONTH) + 1 == month) {
                rows.add(0, row);
            }
        }
        return BackendServer.page(rows, (int) call.num("pageNo", 1), PAGE_SIZE);
    }

    /** {channelType, amount, sign} -> WithdrawResultEntity of the new withdrawal ("bills" row, billState "1" under way). */
    private static Object withdraw(Call call) throws Failure {
        String channelType = call.str("channelType");
        JsonElement amountJson = call.body.get("amount");
        if (channelType == null || amountJson == null || amountJson.isJsonNull()) {
            throw new Failure("提现参数错误");
        }
        double amount = amountJson.getAsDouble();
        Map<String, String> signed = new TreeMap<>();
        signed.put("channelType", channelType);
        signed.put("amount", String.valueOf(amount));
        if (!sign(signed).equals(call.str("sign"))) {
            throw new Failure("签名错误");
        }
        if (!"1".equals(channelType)) {
            throw new Failure("暂不支持该提现方式");
        }
        if (call.user.openId == null) {
            throw new Failure("请先绑定微信");
        }
        if (amount < MIN_WITHDRAW) {
            throw new Failure("提现金额不能少于2元");
        }
        if (amount > call.user.usableAmount + 1e-9) {
            throw new Failure("余额不足");
        }
        call.user.usableAmount -= amount;
        long now = System.currentTimeMillis();
        JsonObject bill = new JsonObject();
        bill.addProperty("id", Store.nextId());
        bill.addProperty("_owner", call.user.userToken);
        bill.addProperty("billState", "1");
        bill.addProperty("biz", "提现到微信 ¥" + amount);
        bill.addProperty("updateTime", now);
        bill.addProperty("amount", amount);
        bill.addProperty("arrivalTime", now + ARRIVAL_DELAY);
        bill.addProperty("channelType", channelType);
        bill.addProperty("name", call.user.nickName);
        Store.table("bills").add(bill);
        return bill;
    }

    /** {pageNo, billState}: the caller's withdrawals (of that state when given), newest first, as WithdrawHistoryEntity. */
    private static Object bills(Call call) {
        String state = call.str("billState");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : Store.rowsWhere("bills", "_owner", call.user.userToken)) {
            if (state == null || state.equals(Store.text(row, "billState"))) {
                rows.add(0, row);
            }
        }
        return BackendServer.page(rows, (int) call.num("pageNo", 1), PAGE_SIZE);
    }

    /** {id}: one of the caller's withdrawals as WithdrawResultEntity. */
    private static Object bill(Call call) throws Failure {
        long id = call.num("id", -1);
        for (JsonObject row : Store.rowsWhere("bills", "_owner", call.user.userToken)) {
            if (row.get("id").getAsLong() == id) {
                return row;
            }
        }
        throw new Failure("提现记录不存在");
    }

    /** util.SignUtils.createSign("utf-8", map) on the server side: MD5 (upper-case hex) of "k1=v1&k2=v2" in key order. */
    static String sign(Map<String, String> sorted) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : sorted.entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty() || "sign".equals(entry.getKey())) {
                continue;
            }
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
        }
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
