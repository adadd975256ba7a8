// obfuscated name of com.google.gson.annotations.SerializedName; an alias, so Gson reads the real annotation.
package rb

typealias b_2 = com.google.gson.annotations.SerializedName
