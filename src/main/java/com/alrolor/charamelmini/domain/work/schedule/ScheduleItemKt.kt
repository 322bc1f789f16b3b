package com.alrolor.charamelmini.domain.work.schedule
