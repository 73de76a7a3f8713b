package com.ixtetor.data;

/**
 * One baby name as seeded and stored: the name, its meaning, the gender (0 girl, 1 boy) and the
 * favourite flag (1 = favourite).
 */
public class Child
{
    private String name;
    private String meaning;
    private int gender;
    private int favorite;

    public Child(String name, String meaning, int gender, int favorite)
    {
        this.name = name;
        this.meaning = meaning;
        this.gender = gender;
        this.favorite = favorite;
    }

    public String getName()
    {
        return name;
    }

    public String getMeaning()
    {
        return meaning;
    }

    public int getGender()
    {
        return gender;
    }

    /**
     * Returns the favourite flag itself, not a boolean: getFavoriteChildList compares it with 1.
     */
    public int isFavorite()
    {
        return favorite;
    }
}
