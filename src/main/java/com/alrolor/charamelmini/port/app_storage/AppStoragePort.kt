package com.alrolor.charamelmini.port.app_storage

/**
 * Typed key-value storage, addressed by a plain key or by a section and a key. Implementations
 * decide how the section and key combine. In AppStorageImpl, a section call and a plain call with
 * the joined "section.key" reach the same entry. Getters return defaultValue when nothing is
 * stored. Callers cannot tell an unset key from one that holds the default value.
 */
abstract class AppStoragePort {
    /**
     * 문자열을 불러옵니다.
     */
    abstract fun getString(key: String, defaultValue: String): String
    
    /**
     * 섹션과 키로 문자열을 불러옵니다.
     *
     * @param section 섹션 이름
     * @param key 키 이름
     * @param defaultValue 기본값
     * @return 문자열
     */
    abstract fun getString(section: String, key: String, defaultValue: String): String
    
    /**
     * 문자열을 저장합니다.
     */
    abstract fun putString(key: String, value: String)
    
    /**
     * 섹션과 키로 문자열을 저장합니다.
     *
     * @param section 섹션 이름
     * @param key 키 이름
     * @param value 값
     */
    abstract fun putString(section: String, key: String, value: String)
    
    /**
     * 불리언을 불러옵니다.
     */
    abstract fun getBoolean(key: String, defaultValue: Boolean): Boolean
    
    /**
     * 섹션과 키로 불리언을 불러옵니다.
     *
     * @param section 섹션 이름
     * @param key 키 이름
     * @param defaultValue 기본값
     * @return 불리언
     */
    abstract fun getBoolean(section: String, key: String, defaultValue: Boolean): Boolean
    
    /**
     * 불리언을 저장합니다.
     */
    abstract fun putBoolean(key: String, value: Boolean)
    
    /**
     * 섹션과 키로 불리언을 저장합니다.
     *
     * @param section 섹션 이름
     * @param key 키 이름
     * @param value 값
     */
    abstract fun putBoolean(section: String, key: String, value: Boolean)
    
    /**
     * 정수를 불러옵니다.
     */
    abstract fun getInt(key: String, defaultValue: Int): Int
    
    /**
     * 섹션과 키로 정수를 불러옵니다.
     *
     * @param section 섹션 이름
     * @param key 키 이름
     * @param defaultValue 기본값
     * @return 정수
     */
    abstract fun getInt(section: String, key: String, defaultValue: Int): Int
    
    /**
     * 정수를 저장합니다.
     */
    abstract fun putInt(key: String, value: Int)
    
    /**
     * 섹션과 키로 정수를 저장합니다.
     *
     * @param section 섹션 이름
     * @param key 키 이름
     * @param value 값
     */
    abstract fun putInt(section: String, key: String, value: Int)
    
    /**
     * 부동소수점을 불러옵니다.
     */
    abstract fun getFloat(key: String, defaultValue: Float): Float
    
    /**
     * 섹션과 키로 부동소수점을 불러옵니다.
     *
     * @param section 섹션 이름
     * @param key 키 이름
     * @param defaultValue 기본값
     * @return 부동소수점
     */
    abstract fun getFloat(section: String, key: String, defaultValue: Float): Float
    
    /**
     * 부동소수점을 저장합니다.
     */
    abstract fun putFloat(key: String, value: Float)
    
    /**
     * 섹션과 키로 부동소수점을 저장합니다.
     *
     * @param section 섹션 이름
     * @param key 키 이름
     * @param value 값
     */
    abstract fun putFloat(section: String, key: String, value: Float)
}
