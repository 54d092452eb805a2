/*
 * One job listing's fields, all kept as strings with no parsing.
 */
package models;

public class Job {
    public String jobId, outlineId, title, outlineName, createdAt, designation, cityName, outlineEmail, userSource;
}
