/*
 * Top-level row of an expandable, multi-type list. It extends AbstractExpandableItem typed to
 * LevelItem1, so its children are LevelItem1 rows. It answers 0 for both getLevel and getItemType,
 * while LevelItem1 answers 1, and this is how the adapter tells a parent row from a child row. Its
 * fields hold names, phone numbers, ids, a balance and counts, each with a setter that returns
 * this. Unlike LevelItem1, it does not implement Serializable.
 */
package com.zennolio.xuewen.bean.data;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LevelItem extends AbstractExpandableItem<LevelItem1> implements MultiItemEntity {
    private int pid;
    private int i_id;
    private String price;
    private String nick_name;//用户名
    private String name;   //姓名
    private String phone;  //电话号码
    private String co_name;//公司名
    private String referee_phone;//推荐人的手机号
    private int company_id;       //公司id
    private int role_id;          //权限id 1是管理员，2是销售，3是代理商
    private int id;
    private int activation;//激活
    /**
     * Like price, kept as a String, so sums or comparisons need parsing first.
     */
    private String amount;//余额
    private int register;//注册人数
    private String user_type;
    /**
     * A long, unlike the int create_time of MoneyBusinessData.
     */
    private long create_time;


    public long getCreate_time() {
        return create_time;
    }

    public LevelItem setCreate_time(long create_time) {
        this.create_time = create_time;
        return this;
    }

    /**
     * Only nick_name and user_type are set here. Every other String stays null and every number
     * stays 0 until its setter runs.
     */
    public LevelItem(String nick_name, String user_type) {
        this.nick_name = nick_name;
        this.user_type = user_type;
    }

    /**
     * Level 0 marks this as the outer tier; the LevelItem1 children it holds report level 1.
     */
    @Override
    public int getLevel() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public LevelItem setId(int id) {
        this.id = id;
        return this;
    }


    public String getNick_name() {
        return nick_name;
    }

    public LevelItem setNick_name(String nick_name) {
        this.nick_name = nick_name;
        return this;
    }

    public String getName() {
        return name;
    }

    public LevelItem setName(String name) {
        this.name = name;
        return this;
    }

    public String getPhone() {
        return phone;
    }

    public LevelItem setPhone(String phone) {
        this.phone = phone;
        return this;
    }

    public String getCo_name() {
        return co_name;
    }

    public LevelItem setCo_name(String co_name) {
        this.co_name = co_name;
        return this;
    }

    public String getReferee_phone() {
        return referee_phone;
    }

    public LevelItem setReferee_phone(String referee_phone) {
        this.referee_phone = referee_phone;
        return this;
    }

    public int getCompany_id() {
        return company_id;
    }

    public LevelItem setCompany_id(int company_id) {
        this.company_id = company_id;
        return this;
    }

    public int getRole_id() {
        return role_id;
    }

    public LevelItem setRole_id(int role_id) {
        this.role_id = role_id;
        return this;
    }

    public int getPid() {
        return pid;
    }

    public LevelItem setPid(int pid) {
        this.pid = pid;
        return this;
    }

    public int getI_id() {
        return i_id;
    }

    public LevelItem setI_id(int i_id) {
        this.i_id = i_id;
        return this;
    }

    public String getPrice() {
        return price;
    }

    public LevelItem setPrice(String price) {
        this.price = price;
        return this;
    }

    public int getActivation() {
        return activation;
    }

    public LevelItem setActivation(int activation) {
        this.activation = activation;
        return this;
    }

    public String getAmount() {
        return amount;
    }

    public LevelItem setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public int getRegister() {
        return register;
    }

    public LevelItem setRegister(int register) {
        this.register = register;
        return this;
    }

    public String getUser_type() {
        return user_type;
    }

    public LevelItem setUser_type(String user_type) {
        this.user_type = user_type;
        return this;
    }

    /**
     * Fixed at 0 for every instance, so a multi-type adapter needs one layout for 0 and another
     * for LevelItem1's 1.
     */
    @Override
    public int getItemType() {
        return 0;
    }


}
