package com.branelia.kingdoms.BD.model;

/**
 * The owner a ranked entry refers to; the entry only hands it on (to ModelHolderTask).
 */
public class OwnerInfo {
}
