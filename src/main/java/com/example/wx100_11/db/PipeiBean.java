/*
 * A mutable match-profile row, mapped by PipeiBeanDao to table PIPEI_BEAN; MainFragment lists
 * these rows and passes a row's name to PersonInfo when that row is tapped.
 */
package com.example.wx100_11.db;

/**
 * A match profile; sex is 1 for male, 2 for female; headPhoto and bgPhoto are drawable ids.
 */
public class PipeiBean {
    private Long id;
    private String name;
    private int sex;
    /**
     * Passed straight to ImageView.setImageResource in the match list, so it must be a valid
     * drawable resource id.
     */
    private int headPhoto;
    private int bgPhoto;
    /**
     * Boxed so that an unknown age can be stored as a NULL column; unlike sex and the photo ids,
     * it may be null.
     */
    private Long age;
    /**
     * Kept as text, so any unit or format is stored exactly as given.
     */
    private String height;
    private String city;
    private String constellation;
    private String profile;

    /**
     * The parameter order follows the column order in PipeiBeanDao.readEntity, where age is index
     * 5 and profile is index 9, so changing one side means changing the other.
     */
    public PipeiBean(Long id, String name, int sex, int headPhoto, int bgPhoto, Long age, String height, String city, String constellation, String profile) {
        this.id = id;
        this.name = name;
        this.sex = sex;
        this.headPhoto = headPhoto;
        this.bgPhoto = bgPhoto;
        this.age = age;
        this.height = height;
        this.city = city;
        this.constellation = constellation;
        this.profile = profile;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return this.sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getHeadPhoto() {
        return this.headPhoto;
    }

    public void setHeadPhoto(int headPhoto) {
        this.headPhoto = headPhoto;
    }

    public int getBgPhoto() {
        return this.bgPhoto;
    }

    public void setBgPhoto(int bgPhoto) {
        this.bgPhoto = bgPhoto;
    }

    public Long getAge() {
        return this.age;
    }

    public void setAge(Long age) {
        this.age = age;
    }

    public String getHeight() {
        return this.height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getCity() {
        return this.city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getConstellation() {
        return this.constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getProfile() {
        return this.profile;
    }

    public void setProfile(String profile) {
        this.profile = profile;
    }
}
