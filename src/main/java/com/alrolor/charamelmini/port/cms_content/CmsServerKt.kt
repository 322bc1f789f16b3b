@file:JvmName("CmsServerKt")

package com.alrolor.charamelmini.port.cms_content

/** 개발 CMS (cmsEnv=dev). 주소는 설정 charamel.cms.dev.host / charamel.cms.dev.port, 기본 호스트는 이 기기. */
val CMS_SERVER_DEV = CmsServer(host = cmsSetting("dev.host", "127.0.0.1"), port = cmsSetting("dev.port", "8302").toInt(), topicPrefix = "cms-dev")

/** 운영 CMS (cmsEnv=prod). 주소는 설정 charamel.cms.prod.host / charamel.cms.prod.port, 기본 호스트는 이 기기. */
val CMS_SERVER_PROD = CmsServer(host = cmsSetting("prod.host", "127.0.0.1"), port = cmsSetting("prod.port", "30").toInt(), topicPrefix = "cms")

/** cmsEnv 값("dev"/"prod") → CMS 주소 묶음. "dev"가 아니면 운영 주소. */
fun cmsServerOf(cmsEnv: String): CmsServer =
    if (cmsEnv == "dev") CMS_SERVER_DEV else CMS_SERVER_PROD

/** 설정(시스템 속성 charamel.cms.{key}) 값, 없으면 [default]. */
private fun cmsSetting(key: String, default: String): String = System.getProperty("charamel.cms.$key", default)
