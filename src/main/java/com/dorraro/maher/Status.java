/*
 * Values are set once by the constructor and only read afterwards; MainActivity builds them from
 * the service's JSON fields, and the adapter shows getStatusText.
 */
package com.dorraro.maher;

/**
 * One status: its text, its id at the status service, its category and when it was written.
 */
public class Status {

    private String status;
    private int statusId;
    private int categoryId;
    /**
     * Kept as the text the service sent, not parsed.
     */
    private String created_at;

    public Status(String status, int statusId, int categoryId, String created_at) {
        this.status = status;
        this.statusId = statusId;
        this.categoryId = categoryId;
        this.created_at = created_at;
    }

    public String getStatusText() {
        return status;
    }

    public int getStatusId() {
        return statusId;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCreated_at() {
        return created_at;
    }
}
