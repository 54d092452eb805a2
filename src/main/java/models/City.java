/*
 * A city entry holding an id and a name as plain strings.
 */
package models;

public class City {
    public String id, name;
}
