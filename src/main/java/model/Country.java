/*
 * A country entry holding an id and a display name as strings.
 */
package model;

public class Country {
    public String id, name;
}
