// Stand-in for the HTTP API server that can't be had: the data it holds (loaded from the seed file)
// and the work behind each JSON path under /api/. Group changes are pushed through the IM stand-in.
package com.norravio.stubs.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.norravio.stubs.im.ImStubServer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

final class StubData {

    /** A request the server turns down; the message is shown to the user. */
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    private final JSONArray users;
    private final JSONArray organs;
    private final JSONArray workspace;
    private final JSONArray customers;
    private final JSONArray customerUsers;
    private final JSONArray groups = new JSONArray();
    private final JSONArray members = new JSONArray();
    private final JSONArray followLogs = new JSONArray();
    private final ImStubServer im;
    private int seq = 1000;

    StubData(JSONObject seed, ImStubServer im) {
        this.im = im;
        users = list(seed, "users");
        organs = list(seed, "organs");
        workspace = list(seed, "workspace");
        customers = list(seed, "customers");
        customerUsers = list(seed, "customerUsers");
        for (Object o : list(seed, "groups")) {
            JSONObject g = (JSONObject) o;
            JSONArray codes = (JSONArray) g.remove("members");
            groups.add(g);
            if (codes != null) {
                for (Object code : codes) members.add(memberRow(g, String.valueOf(code), new JSONObject()));
            }
            g.put("memberCount", membersOf(g.getString("groupCode")).size());
        }
    }

    /** Tells the IM stand-in the membership of every group. */
    synchronized void announceGroups() {
        for (Object g : groups) syncIm((JSONObject) g);
    }

    static String ok(Object data) {
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("code", 200);
        r.put("message", "SUCCESS");
        r.put("data", data);
        return r.toJSONString();
    }

    static String refused(int code, String message) {
        JSONObject r = new JSONObject(new LinkedHashMap<>());
        r.put("code", code);
        r.put("message", message);
        return r.toJSONString();
    }

    /** Answers one JSON call; base is "http://host:port" for the URLs handed out. */
    synchronized String answer(String path, JSONObject req, String base) {
        try {
            switch (path) {
                case "userInfo/login": return ok(login(req));
                case "userInfo/updatePwd": return ok(updatePwd(req));
                case "userInfo/queryList": return ok(queryUsers(req));
                case "userInfo/queryUserListByOrganCode": return ok(usersOfOrgan(req));
                case "userInfo/queryOne": return ok(pub(needUser(str(req, "userCode"))));
                case "userInfo/update": return ok(updateUser(req));
                case "organ/queryTreeList": return ok(organs);
                case "multiGroup/create": return ok(createGroup(req));
                case "multiGroup/queryOne": return ok(groupWithMembers(needGroup(req)));
                case "multiGroup/queryMyGroup": return ok(myGroups(req));
                case "multiGroupMember/queryList": return ok(copies(membersOf(str(req, "groupCode"))));
                case "multiGroup/addMember": return ok(addMembers(req));
                case "multiGroup/delMemeber": return ok(delMembers(req));
                case "multiGroup/modify": return ok(modifyGroup(req));
                case "workspace/queryWorkspaceList": return ok(workspace(req, base));
                case "customer/add": return ok(addCustomer(req));
                case "customerUserInfo/queryList": return ok(merchants(req));
                case "customerFollowLog/add": return ok(addFollowLog(req));
                // Chat messages are kept and handed out by the IM stand-in (on "received"), so this
                // server stores none: no pages to count and nothing to page through.
                case "imMessage/obtionMessageCount":
                    return ok(JSON.parseObject("{\"singleMessagePageCount\":0,\"groupMessagePageCount\":0}"));
                case "imMessage/obtionSingleMessage":
                case "imMessage/obtionGroupMessage": return ok(new JSONArray());
                default: return refused(404, "接口不存在：" + path);
            }
        } catch (Refusal e) {
            return refused(500, e.getMessage());
        }
    }

    // ---- users

    private JSONObject login(JSONObject req) {
        JSONObject u = find(users, "loginName", str(req, "loginName"));
        if (u == null || !str(req, "password").equalsIgnoreCase(u.getString("password"))) {
            throw new Refusal("账号或密码错误");
        }
        u.put("mobileInfo", str(req, "mobileInfo"));
        u.put("mobileMac", str(req, "mobileMac"));
        JSONObject r = new JSONObject();
        r.put("token", UUID.randomUUID().toString().replace("-", ""));
        r.put("userInfo", pub(u));
        return r;
    }

    private Object updatePwd(JSONObject req) {
        JSONObject u = find(users, "userCode", str(req, "userCode"));
        if (u == null) u = find(users, "loginName", str(req, "loginName"));
        if (u == null) throw new Refusal("用户不存在");
        String old = str(req, "oldPwd"), stored = u.getString("password");
        if (!md5(old).equalsIgnoreCase(stored) && !old.equalsIgnoreCase(stored)) throw new Refusal("原密码错误");
        if (str(req, "password").isEmpty()) throw new Refusal("新密码不能为空");
        u.put("password", md5(str(req, "password")));
        return null;
    }

    private JSONArray queryUsers(JSONObject req) {
        String name = str(req, "name");
        JSONArray out = new JSONArray();
        for (Object o : users) {
            JSONObject u = (JSONObject) o;
            if (str(u, "name").contains(name)) out.add(pub(u));
        }
        return out;
    }

    /** Users of the organ and of its sub-organs, as OrganBean rows whose code is the userCode. */
    private JSONArray usersOfOrgan(JSONObject req) {
        String code = str(req, "organCode");
        Set<String> codes = new HashSet<>();
        codes.add(code);
        collectOrgans(organs, code, false, codes);
        JSONArray out = new JSONArray();
        for (Object o : users) {
            JSONObject u = (JSONObject) o;
            if (!codes.contains(str(u, "organCode"))) continue;
            JSONObject b = new JSONObject();
            b.put("id", str(u, "id"));
            b.put("code", str(u, "userCode"));
            b.put("name", str(u, "name"));
            b.put("logo", str(u, "logo"));
            b.put("phone", str(u, "phone"));
            b.put("parentCode", str(u, "organCode"));
            b.put("type", "2");
            out.add(b);
        }
        return out;
    }

    private void collectOrgans(JSONArray list, String code, boolean inside, Set<String> codes) {
        if (list == null) return;
        for (Object o : list) {
            JSONObject organ = (JSONObject) o;
            boolean in = inside || code.equals(organ.getString("code"));
            if (in) codes.add(organ.getString("code"));
            collectOrgans(organ.getJSONArray("childrens"), code, in, codes);
        }
    }

    private Object updateUser(JSONObject req) {
        JSONObject u = needUser(str(req, "userCode"));
        for (String key : new String[] {"name", "logo", "phone"}) {
            if (req.containsKey(key)) u.put(key, str(req, key));
        }
        if (req.containsKey("phone")) u.put("loginName", str(req, "phone"));
        for (Object o : members) {
            JSONObject m = (JSONObject) o;
            if (u.getString("userCode").equals(m.getString("userCode"))) {
                m.put("userName", str(u, "name"));
                m.put("userLogo", str(u, "logo"));
            }
        }
        return null;
    }

    private JSONObject needUser(String userCode) {
        JSONObject u = find(users, "userCode", userCode);
        if (u == null) throw new Refusal("用户不存在");
        return u;
    }

    /** The user as the app may see it: no password. */
    private static JSONObject pub(JSONObject u) {
        JSONObject c = copy(u);
        c.remove("password");
        return c;
    }

    // ---- groups

    private JSONObject createGroup(JSONObject req) {
        JSONArray picked = req.getJSONArray("multiGroupMemberList");
        if (picked == null || picked.isEmpty()) throw new Refusal("请选择群成员");
        String creator = str(req, "createUserCode");
        JSONObject g = new JSONObject();
        String code;
        do code = "G" + (++seq); while (find(groups, "groupCode", code) != null);
        g.put("groupCode", code);
        g.put("groupName", str(req, "groupName"));
        g.put("groupLogo", "");
        g.put("notice", "");
        g.put("createUserCode", creator);
        g.put("createUserName", str(req, "createUserName"));
        g.put("manageUserCode", req.containsKey("manageUserCode") ? str(req, "manageUserCode") : creator);
        g.put("manageUserName", req.containsKey("manageUserName") ? str(req, "manageUserName") : str(req, "createUserName"));
        g.put("createDt", System.currentTimeMillis());
        g.put("remark", "");
        groups.add(g);
        for (Object o : picked) {
            JSONObject m = (JSONObject) o;
            String userCode = str(m, "userCode");
            if (!userCode.isEmpty() && !isMember(code, userCode)) members.add(memberRow(g, userCode, m));
        }
        List<String> all = codesOf(membersOf(code));
        g.put("memberCount", all.size());
        syncIm(g);
        push(g, operator(req), "createGroup", code, all);
        return groupWithMembers(g);
    }

    private JSONArray myGroups(JSONObject req) {
        String userCode = str(req, "userCode");
        JSONArray out = new JSONArray();
        for (Object o : groups) {
            JSONObject g = (JSONObject) o;
            if (isMember(g.getString("groupCode"), userCode)) out.add(g);
        }
        return out;
    }

    private Object addMembers(JSONObject req) {
        JSONObject g = needGroup(req);
        String code = g.getString("groupCode");
        JSONArray picked = req.getJSONArray("multiGroupMemberList");
        if (picked == null || picked.isEmpty()) throw new Refusal("请选择要添加的成员");
        JSONArray added = new JSONArray();
        for (Object o : picked) {
            JSONObject m = (JSONObject) o;
            String userCode = str(m, "userCode");
            if (userCode.isEmpty() || isMember(code, userCode)) continue;
            JSONObject row = memberRow(g, userCode, m);
            members.add(row);
            added.add(row);
        }
        List<String> all = codesOf(membersOf(code));
        g.put("memberCount", all.size());
        syncIm(g);
        if (!added.isEmpty()) {
            JSONObject op = operator(req);
            // The new members first get the group itself, then everyone gets the added rows.
            push(g, op, "createGroup", code, codesOf(added));
            push(g, op, "addMember", added.toJSONString(), all);
        }
        return null;
    }

    private Object delMembers(JSONObject req) {
        JSONObject g = needGroup(req);
        String code = g.getString("groupCode");
        if (!str(req, "createUserCode").equals(g.getString("manageUserCode"))) {
            throw new Refusal("只有群主可以删除群成员");
        }
        JSONArray picked = req.getJSONArray("multiGroupMemberList");
        List<String> removed = new ArrayList<>();
        if (picked != null) {
            for (Object o : picked) {
                String userCode = str((JSONObject) o, "userCode");
                if (isMember(code, userCode) && !removed.contains(userCode)) removed.add(userCode);
            }
        }
        if (removed.isEmpty()) throw new Refusal("请选择要删除的成员");
        List<String> before = codesOf(membersOf(code));
        members.removeIf(o -> code.equals(((JSONObject) o).getString("groupCode"))
                && removed.contains(((JSONObject) o).getString("userCode")));
        g.put("memberCount", before.size() - removed.size());
        syncIm(g);
        JSONObject data = new JSONObject(new LinkedHashMap<>());
        data.put("groupCode", code);
        data.put("userCodeList", removed);
        push(g, operator(req), "delMember", data.toJSONString(), before);
        return null;
    }

    private Object modifyGroup(JSONObject req) {
        JSONObject g = needGroup(req);
        if (req.containsKey("groupName")) {
            g.put("groupName", str(req, "groupName"));
            for (Object o : membersOf(g.getString("groupCode"))) ((JSONObject) o).put("groupName", str(req, "groupName"));
        }
        if (req.containsKey("notice")) g.put("notice", str(req, "notice"));
        return null;
    }

    private JSONObject needGroup(JSONObject req) {
        JSONObject g = find(groups, "groupCode", str(req, "groupCode"));
        if (g == null) throw new Refusal("群聊不存在");
        return g;
    }

    private JSONObject groupWithMembers(JSONObject g) {
        JSONObject c = copy(g);
        c.put("multiGroupMemberList", copies(membersOf(g.getString("groupCode"))));
        return c;
    }

    private JSONArray membersOf(String groupCode) {
        JSONArray out = new JSONArray();
        for (Object o : members) {
            if (groupCode.equals(((JSONObject) o).getString("groupCode"))) out.add(o);
        }
        return out;
    }

    private boolean isMember(String groupCode, String userCode) {
        for (Object o : membersOf(groupCode)) {
            if (userCode.equals(((JSONObject) o).getString("userCode"))) return true;
        }
        return false;
    }

    /** A member row; name and logo come from the user table, else from what the app sent. */
    private JSONObject memberRow(JSONObject g, String userCode, JSONObject given) {
        JSONObject u = find(users, "userCode", userCode);
        JSONObject m = new JSONObject(new LinkedHashMap<>());
        m.put("groupCode", g.getString("groupCode"));
        m.put("groupName", str(g, "groupName"));
        m.put("userCode", userCode);
        m.put("userName", u != null ? str(u, "name") : str(given, "userName"));
        m.put("userLogo", u != null ? str(u, "logo") : str(given, "userLogo"));
        m.put("joinDt", System.currentTimeMillis());
        return m;
    }

    private JSONObject operator(JSONObject req) {
        JSONObject u = find(users, "userCode", str(req, "createUserCode"));
        JSONObject s = new JSONObject(new LinkedHashMap<>());
        s.put("userCode", str(req, "createUserCode"));
        s.put("name", u != null ? str(u, "name") : str(req, "createUserName"));
        s.put("logo", u != null ? str(u, "logo") : "");
        return s;
    }

    private void syncIm(JSONObject g) {
        if (im != null) im.setGroupMembers(g.getString("groupCode"), codesOf(membersOf(g.getString("groupCode"))));
    }

    /** Sends a group "message" frame of the given messageType to each user, through the IM stand-in. */
    private void push(JSONObject g, JSONObject sender, String messageType, String data, List<String> to) {
        if (im == null) return;
        long now = System.currentTimeMillis();
        String id = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now))
                + String.format("%08d", ThreadLocalRandom.current().nextInt(100_000_000));
        JSONObject tcp = new JSONObject(new LinkedHashMap<>());
        tcp.put("SendTime", now);
        tcp.put("ServerTime", now);
        tcp.put("ServiceType", "message");
        tcp.put("TransactionID", id);
        tcp.put("ChannelId", "");
        tcp.put("Sign", "");
        tcp.put("MsgSender", sender.getString("userCode"));
        tcp.put("MsgReceiver", g.getString("groupCode"));
        tcp.put("TargetType", "group");
        tcp.put("GroupCode", g.getString("groupCode"));
        JSONObject message = new JSONObject(new LinkedHashMap<>());
        message.put("messageType", messageType);
        message.put("data", data);
        message.put("transactionID", id);
        message.put("resultCode", "");
        message.put("serverDate", now);
        message.put("lastSendDt", 0);
        message.put("channelId", "");
        JSONObject receiver = new JSONObject(new LinkedHashMap<>());
        receiver.put("userCode", g.getString("groupCode"));
        receiver.put("name", str(g, "groupName"));
        receiver.put("logo", str(g, "groupLogo"));
        JSONObject svc = new JSONObject(new LinkedHashMap<>());
        svc.put("message", message);
        svc.put("sender", sender);
        svc.put("receiver", receiver);
        svc.put("groupInfo", g);
        JSONObject frame = new JSONObject(new LinkedHashMap<>());
        frame.put("TcpCont", tcp);
        frame.put("SvcCont", svc);
        String json = frame.toJSONString();
        for (String userCode : new LinkedHashSet<>(to)) im.sendToUser(userCode, json);
    }

    // ---- workspace, merchants, follow logs

    /** The visible menus, each level sorted by seq then menuOrder; paths become absolute URLs. */
    private JSONArray workspace(JSONObject req, String base) {
        if (find(users, "loginName", str(req, "phone")) == null) throw new Refusal("用户不存在");
        return menus(workspace, base);
    }

    private JSONArray menus(JSONArray list, String base) {
        JSONArray out = new JSONArray();
        if (list == null) return out;
        for (Object o : list) {
            JSONObject m = copy((JSONObject) o);
            if ("0".equals(m.getString("visible"))) continue;
            for (String key : new String[] {"link", "iconUrl"}) {
                if (str(m, key).startsWith("/")) m.put(key, base + str(m, key));
            }
            if (m.containsKey("childrens")) m.put("childrens", menus(m.getJSONArray("childrens"), base));
            out.add(m);
        }
        out.sort(Comparator.comparingInt((Object o) -> ((JSONObject) o).getIntValue("seq"))
                .thenComparingInt(o -> ((JSONObject) o).getIntValue("menuOrder")));
        return out;
    }

    /** The page behind a workspace link: checks identity (Base64 loginName) and token. */
    synchronized String page(String menuCode, String identity, String token) {
        String title = findMenu(workspace, menuCode);
        if (title == null) return null;
        String loginName;
        try {
            loginName = new String(Base64.getDecoder().decode(identity), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            loginName = "";
        }
        JSONObject u = find(users, "loginName", loginName);
        boolean valid = u != null && md5("YOUR_TOKEN_SALT" + loginName).equalsIgnoreCase(token);
        return "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + (valid ? str(u, "name") + "（" + loginName + "）" : "身份校验失败") + "</p></body></html>";
    }

    private static String findMenu(JSONArray list, String menuCode) {
        if (list == null) return null;
        for (Object o : list) {
            JSONObject m = (JSONObject) o;
            if (menuCode.equals(m.getString("menuCode"))) return str(m, "name");
            String found = findMenu(m.getJSONArray("childrens"), menuCode);
            if (found != null) return found;
        }
        return null;
    }

    /** A new customer, linked to the user who adds it. */
    private JSONObject addCustomer(JSONObject req) {
        if (str(req, "customerName").isEmpty()) throw new Refusal("请输入商户名称");
        JSONObject owner = needUser(str(req, "createCode"));
        long now = System.currentTimeMillis();
        JSONObject c = new JSONObject(new LinkedHashMap<>());
        String code;
        do code = "C" + (++seq); while (find(customers, "customerCode", code) != null);
        c.put("customerCode", code);
        c.put("customerName", str(req, "customerName"));
        c.put("customerLogo", str(req, "logo"));
        for (String key : new String[] {"contact", "phone", "address", "latitude", "longitude"}) c.put(key, str(req, key));
        c.put("createCode", str(owner, "userCode"));
        c.put("createName", req.containsKey("createName") ? str(req, "createName") : str(owner, "name"));
        c.put("createDt", now);
        customers.add(c);
        JSONObject link = new JSONObject();
        link.put("id", ++seq);
        link.put("customerCode", code);
        link.put("userCode", str(owner, "userCode"));
        link.put("createDt", now);
        customerUsers.add(link);
        return c;
    }

    /** The user's customers whose name contains customerName. */
    private JSONArray merchants(JSONObject req) {
        String userCode = str(req, "userCode"), name = str(req, "customerName");
        JSONObject u = find(users, "userCode", userCode);
        JSONArray out = new JSONArray();
        for (Object o : customerUsers) {
            JSONObject link = (JSONObject) o;
            if (!userCode.equals(link.getString("userCode"))) continue;
            JSONObject c = find(customers, "customerCode", link.getString("customerCode"));
            if (c == null || !str(c, "customerName").contains(name)) continue;
            JSONObject m = copy(c);
            m.put("id", link.getIntValue("id"));
            m.put("createDt", link.getLongValue("createDt"));
            m.put("userCode", userCode);
            m.put("userName", u != null ? str(u, "name") : "");
            m.put("userLogo", u != null ? str(u, "logo") : "");
            out.add(m);
        }
        return out;
    }

    private JSONObject addFollowLog(JSONObject req) {
        if (find(customers, "customerCode", str(req, "customerCode")) == null) throw new Refusal("商户不存在");
        // "yyyy-MM-dd HH:mm" compares in time order as text.
        String start = str(req, "startTime"), end = str(req, "endTime");
        if (!start.isEmpty() && !end.isEmpty() && end.compareTo(start) < 0) throw new Refusal("结束时间不能早于开始时间");
        JSONObject log = copy(req);
        log.put("id", ++seq);
        log.put("createDt", System.currentTimeMillis());
        followLogs.add(log);
        return log;
    }

    // ---- helpers

    private static JSONArray list(JSONObject seed, String key) {
        JSONArray a = seed.getJSONArray(key);
        return a != null ? a : new JSONArray();
    }

    private static JSONObject find(JSONArray list, String key, String value) {
        for (Object o : list) {
            if (value != null && value.equals(((JSONObject) o).getString(key))) return (JSONObject) o;
        }
        return null;
    }

    private static List<String> codesOf(JSONArray rows) {
        List<String> out = new ArrayList<>();
        for (Object o : rows) out.add(((JSONObject) o).getString("userCode"));
        return out;
    }

    private static JSONArray copies(JSONArray rows) {
        JSONArray out = new JSONArray();
        for (Object o : rows) out.add(copy((JSONObject) o));
        return out;
    }

    private static JSONObject copy(JSONObject o) {
        return new JSONObject(new LinkedHashMap<>(o));
    }

    /** The string value, "" when absent: the app's String fields must never get null. */
    static String str(JSONObject o, String key) {
        String s = o.getString(key);
        return s != null ? s : "";
    }

    /** MD5 as upper-case hex, as the app sends the login password. */
    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                b.append(String.format("%02X", x));
            }
            return b.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
