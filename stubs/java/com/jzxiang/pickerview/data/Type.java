// Stands in for the pickerview Type (com.jzxiang.pickerview.data): only the year-to-minute type the app uses.
package com.jzxiang.pickerview.data;

public enum Type {
    ALL
}
